// Stand-in for the MultiViewAdapter library (not served on Maven Central), written from the calls
// this project makes: creates and binds the rows of one item type.
package mva3.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import mva3.adapter.decorator.Decorator;

public abstract class ItemBinder<M, VH extends ItemViewHolder<M>> {

    final List<Decorator> decorators = new ArrayList<>();

    public abstract VH createViewHolder(ViewGroup parent);

    public abstract void bindViewHolder(VH holder, M item);

    public void bindViewHolder(VH holder, M item, List<Object> payloads) {
        bindViewHolder(holder, item);
    }

    public abstract boolean canBindData(Object item);

    public View inflate(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    public void addDecorator(Decorator decorator) {
        decorators.add(decorator);
    }

    /** Spans a row of this binder takes in a grid; the whole width by default. */
    public int getSpanSize(int maxSpanCount) {
        return maxSpanCount;
    }
}
