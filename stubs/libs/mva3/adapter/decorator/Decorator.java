// Stand-in for the MultiViewAdapter library (not served on Maven Central), written from the calls
// this project makes: spacing and drawing for the rows of the binders it is added to, knowing where
// a row sits in its section.
package mva3.adapter.decorator;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import mva3.adapter.MultiViewAdapter;

public abstract class Decorator {

    /** Position type flags returned by getPositionType. */
    public static final int POSITION_TOP = 1;
    public static final int POSITION_BOTTOM = 2;

    protected final MultiViewAdapter adapter;

    public Decorator(MultiViewAdapter adapter) {
        this.adapter = adapter;
    }

    public abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state,
                                        int adapterPosition);

    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state, View child, int adapterPosition) {
    }

    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state, View child,
                           int adapterPosition) {
    }

    /** Where the row at the position sits in its own section: a combination of the flags above. */
    public int getPositionType(int adapterPosition, RecyclerView parent) {
        return adapter.getPositionType(adapterPosition);
    }

    public boolean isItemOnTopEdge(int positionType) {
        return (positionType & POSITION_TOP) != 0;
    }

    public boolean isItemOnBottomEdge(int positionType) {
        return (positionType & POSITION_BOTTOM) != 0;
    }
}
