// Stand-in for the MultiViewAdapter library (not served on Maven Central), written from the calls
// this project makes: a section holding exactly one item.
package mva3.adapter;

import java.util.Collections;
import java.util.List;

public class ItemSection<M> extends Section {

    private M item;

    public ItemSection(M item) {
        this.item = item;
    }

    public ItemSection() {
    }

    @Override
    List<?> ownItems() {
        return item == null ? Collections.emptyList() : Collections.singletonList(item);
    }

    public M getItem() {
        return item;
    }

    public void setItem(M item) {
        this.item = item;
        onDataSetChanged();
    }
}
