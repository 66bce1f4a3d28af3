// Stand-in for the MultiViewAdapter library (not served on Maven Central), written from the calls
// this project makes: a RecyclerView adapter that shows the items of its sections in order, each
// through the first registered binder that can bind it.
package mva3.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mva3.adapter.decorator.Decorator;

/**
 * Flattens the sections, in order, into a cached row list that is rebuilt after any section
 * change, and gives each row the first registered binder that accepts its item. Decorators, span
 * sizes, position types and swipe removal all read that same list, so a row's position must be
 * taken from it before the next change.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class MultiViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    /** One row of the list: the item, its section and its place in that section. */
    public static final class Entry {
        final Object item;
        final Section section;
        final int indexInSection;
        final int sectionSize;

        Entry(Object item, Section section, int indexInSection, int sectionSize) {
            this.item = item;
            this.section = section;
            this.indexInSection = indexInSection;
            this.sectionSize = sectionSize;
        }
    }

    private final List<ItemBinder> binders = new ArrayList<>();
    private final List<Section> sections = new ArrayList<>();
    private List<Entry> entries;
    private int spanCount = 1;
    private ItemTouchHelper itemTouchHelper;

    private final RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION || position >= getItemCount()) return;
            for (Decorator decorator : decoratorsAt(position)) {
                decorator.getItemOffsets(outRect, view, parent, state, position);
            }
        }

        @Override
        public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (position == RecyclerView.NO_POSITION || position >= getItemCount()) continue;
                for (Decorator decorator : decoratorsAt(position)) {
                    decorator.onDraw(canvas, parent, state, child, position);
                }
            }
        }

        @Override
        public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (position == RecyclerView.NO_POSITION || position >= getItemCount()) continue;
                for (Decorator decorator : decoratorsAt(position)) {
                    decorator.onDrawOver(canvas, parent, state, child, position);
                }
            }
        }
    };

    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            if (position < 0 || position >= getItemCount()) return spanCount;
            int perLine = Math.max(1, Math.min(spanCount, entries().get(position).section.effectiveSpanCount(spanCount)));
            return Math.max(1, spanCount / perLine);
        }
    };

    public void registerItemBinders(ItemBinder... itemBinders) {
        for (ItemBinder binder : itemBinders) {
            binders.add(binder);
        }
    }

    public void addSection(Section section) {
        section.attach(this);
        sections.add(section);
        onSectionsChanged();
    }

    public void removeSection(Section section) {
        if (sections.remove(section)) {
            section.attach(null);
            onSectionsChanged();
        }
    }

    public void removeAllSections() {
        for (Section section : sections) section.attach(null);
        sections.clear();
        onSectionsChanged();
    }

    void onSectionsChanged() {
        entries = null;
        // Every change, even a single added item, rebinds all rows with no item animations, where
        // the library notifies only the affected range.
        notifyDataSetChanged();
    }

    List<Entry> entries() {
        if (entries == null) {
            List<Entry> list = new ArrayList<>();
            for (Section section : sections) section.collect(list);
            entries = list;
        }
        return entries;
    }

    /** The item shown at an adapter position. */
    public Object getItem(int position) {
        return entries().get(position).item;
    }

    /** Where the row at a position sits in its own section: Decorator.POSITION_* flags. */
    public int getPositionType(int position) {
        if (position < 0 || position >= getItemCount()) return 0;
        Entry entry = entries().get(position);
        int perLine = Math.max(1, Math.min(spanCount, entry.section.effectiveSpanCount(spanCount)));
        int type = 0;
        if (entry.indexInSection < perLine) type |= Decorator.POSITION_TOP;
        if (entry.indexInSection >= entry.sectionSize - perLine) type |= Decorator.POSITION_BOTTOM;
        return type;
    }

    /** The decorators of the row's binder, then those of its section and the enclosing sections. */
    private List<Decorator> decoratorsAt(int position) {
        List<Decorator> list = new ArrayList<>(binderAt(position).decorators);
        entries().get(position).section.collectDecorators(list);
        return list;
    }

    private ItemBinder<?, ?> binderAt(int position) {
        return binders.get(getItemViewType(position));
    }

    @Override
    public int getItemCount() {
        return entries().size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = entries().get(position).item;
        for (int i = 0; i < binders.size(); i++) {
            if (binders.get(i).canBindData(item)) return i;
        }
        throw new IllegalStateException("No binder registered for " + item.getClass().getName());
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return binders.get(viewType).createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Object item = entries().get(position).item;
        holder.setItem(item);
        binders.get(holder.getItemViewType()).bindViewHolder(holder, item, new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payloads) {
        Object item = entries().get(position).item;
        holder.setItem(item);
        binders.get(holder.getItemViewType()).bindViewHolder(holder, item, payloads);
    }

    /** Removes the item at a position from its list section, e.g. after a swipe. */
    public void removeItem(int position) {
        Entry entry = entries().get(position);
        if (entry.section instanceof ListSection) {
            ((ListSection) entry.section).remove(entry.indexInSection);
        } else {
            entry.section.hideSection();
        }
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        return itemDecoration;
    }

    /** Swipe and drag handling, built from the holders' directions; subclasses may supply their own. */
    public ItemTouchHelper getItemTouchHelper() {
        if (itemTouchHelper == null) {
            itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
                @Override
                public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                    ItemViewHolder holder = (ItemViewHolder) viewHolder;
                    return makeMovementFlags(holder.getDragDirections(), holder.getSwipeDirections());
                }

                @Override
                public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                      @NonNull RecyclerView.ViewHolder target) {
                    // Dragging never reorders rows in this stub because the move is always
                    // refused, while the library moves a dragged item within its section.
                    return false;
                }

                @Override
                public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                    removeItem(viewHolder.getAdapterPosition());
                }
            });
        }
        return itemTouchHelper;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }
}
