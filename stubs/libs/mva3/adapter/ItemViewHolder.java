// Stand-in for the MultiViewAdapter library (not served on Maven Central), written from the calls
// this project makes: holds the bound item of a row.
package mva3.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder<M> extends RecyclerView.ViewHolder {

    private M item;

    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public M getItem() {
        return item;
    }

    void setItem(M item) {
        this.item = item;
    }

    /** Swipe directions (ItemTouchHelper flags) this row accepts; none by default. */
    public int getSwipeDirections() {
        return 0;
    }

    /** Drag directions (ItemTouchHelper flags) this row accepts; none by default. */
    public int getDragDirections() {
        return 0;
    }
}
