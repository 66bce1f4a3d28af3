// Stand-in for the MultiViewAdapter library (not served on Maven Central), written from the calls
// this project makes: a section holding a list of items.
package mva3.adapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Reports every change, from one item to a whole replacement, through the same onDataSetChanged
 * call, where the library's ListSection reports the exact changed range.
 */
public class ListSection<M> extends Section {

    private final List<M> data = new ArrayList<>();

    public ListSection() {
    }

    @Override
    List<?> ownItems() {
        return data;
    }

    public void add(M item) {
        data.add(item);
        onDataSetChanged();
    }

    public void add(int index, M item) {
        data.add(index, item);
        onDataSetChanged();
    }

    public void addAll(Collection<? extends M> items) {
        data.addAll(items);
        onDataSetChanged();
    }

    public void set(List<? extends M> items) {
        data.clear();
        data.addAll(items);
        onDataSetChanged();
    }

    public void set(int index, M item) {
        data.set(index, item);
        onDataSetChanged();
    }

    public M get(int index) {
        return data.get(index);
    }

    public void remove(int index) {
        data.remove(index);
        onDataSetChanged();
    }

    public void clear() {
        data.clear();
        onDataSetChanged();
    }

    public int size() {
        return data.size();
    }

    public List<M> getData() {
        return data;
    }
}
