// Stand-in for the MultiViewAdapter library (not served on Maven Central), written from the calls
// this project makes: a part of the list with its own items and nested sections, which can be
// hidden and shown.
package mva3.adapter;

import java.util.ArrayList;
import java.util.List;

import mva3.adapter.decorator.Decorator;

public abstract class Section {

    private final List<Section> children = new ArrayList<>();
    private Section parent;
    private MultiViewAdapter adapter;
    private boolean visible = true;
    private int spanCount = 0;
    private final List<Decorator> decorators = new ArrayList<>();

    /** Items of this section itself, shown before its nested sections. */
    abstract List<?> ownItems();

    public void addSection(Section section) {
        section.parent = this;
        children.add(section);
        onDataSetChanged();
    }

    public void removeSection(Section section) {
        if (children.remove(section)) {
            section.parent = null;
            onDataSetChanged();
        }
    }

    /** Decorates the rows of this section and of the sections nested in it. */
    public void addDecorator(Decorator decorator) {
        decorators.add(decorator);
        onDataSetChanged();
    }

    /** The decorators of this section and of the sections it is nested in. */
    void collectDecorators(List<Decorator> out) {
        out.addAll(decorators);
        if (parent != null) parent.collectDecorators(out);
    }

    public void hideSection() {
        visible = false;
        onDataSetChanged();
    }

    public void showSection() {
        visible = true;
        onDataSetChanged();
    }

    public boolean isSectionVisible() {
        return visible;
    }

    /** Rows of this section (and nested ones without their own setting) per line of a grid. */
    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        onDataSetChanged();
    }

    int effectiveSpanCount(int maxSpanCount) {
        if (spanCount > 0) return spanCount;
        if (parent != null) return parent.effectiveSpanCount(maxSpanCount);
        return maxSpanCount;
    }

    void attach(MultiViewAdapter adapter) {
        this.adapter = adapter;
    }

    /** Adds the visible entries of this section, depth first, to the list. */
    void collect(List<MultiViewAdapter.Entry> out) {
        if (!visible) return;
        List<?> items = ownItems();
        for (int i = 0; i < items.size(); i++) {
            out.add(new MultiViewAdapter.Entry(items.get(i), this, i, items.size()));
        }
        for (Section child : children) {
            child.collect(out);
        }
    }

    protected void onDataSetChanged() {
        Section root = this;
        while (root.parent != null) root = root.parent;
        if (root.adapter != null) root.adapter.onSectionsChanged();
    }
}
