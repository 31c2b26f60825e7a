/*
 * Joins an ordered set of sections, each a list with a type key, into one position space. Counts
 * add up the section sizes in insertion order, and a position is found by walking the sections
 * until the running total passes it. View types double as layout resource ids, because
 * onCreateViewHolder inflates the view type directly. Binding calls the subclass's bindItem, then
 * stores holder, position and data as view tags that one shared click handler reads back.
 * Listenable sections span the full width in grid and staggered layouts, which needs
 * onAttachedToRecyclerView to have stored the RecyclerView first.
 */
package com.lanlevia.youji.common.xrecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lanlevia.youji.common.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class MultiTypeAdapter extends RecyclerView.Adapter {
    /**
     * LinkedHashMap keeps insertion order, which is display order. SectionKey does not override
     * equals or hashCode, so every add makes a new entry: adding the same type twice gives two
     * sections and replaces nothing.
     */
    private Map<MultiTypeAdapter.SectionKey, List> sections;
    private LayoutInflater inflater;
    private ItemListeners.OnItemClickListener onItemClickListener;
    private ItemListeners.OnItemLongClickListener onItemLongClickListener;
    private RecyclerView recyclerView;
    /**
     * View types of listenable sections. It can hold duplicates.
     */
    private List<Integer> fullSpanTypes;
    private ItemClickHandler clickHandler;

    public MultiTypeAdapter(@NonNull Context context) {
        this.sections = new LinkedHashMap();
        this.inflater = LayoutInflater.from(context);
        this.clickHandler = new ItemClickHandler();
        this.fullSpanTypes = new ArrayList();
    }

    /**
     * type must be a layout resource id, because it is inflated as one. The list itself is stored,
     * so later changes to it show up once the adapter is notified.
     */
    public void addSection(int type, @NonNull List items) {
        this.sections.put(new MultiTypeAdapter.SectionKey(type), items);
    }

    public void addItems(@NonNull List<MultiTypeItem> items) {
        // While the first item is a MultiTypeItem, getItemType returns each item's own type and
        // never this key's type.
        this.sections.put(new MultiTypeAdapter.SectionKey(MultiTypeItem.class.hashCode()), items);
    }

    public void addListenableSection(int type, @NonNull List<ListenableItem> items, ItemListeners.OnSectionItemClickListener listener) {
        this.sections.put(new MultiTypeAdapter.ListenableSectionKey(type, listener), items);
        // The type is also recorded so its items take the full span count.
        this.fullSpanTypes.add(type);
    }

    /**
     * Fills the holder for one item. It runs before the click tags are set.
     */
    public abstract void bindItem(BaseViewHolder viewHolder, Object data);

    public void setOnItemClickListener(ItemListeners.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(ItemListeners.OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public int getItemCount() {
        return this.getTotalCount();
    }

    public BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // viewType is inflated as a layout resource, and the holder records it as its layoutId.
        View itemView = this.inflater.inflate(viewType, parent, false);
        return new BaseViewHolder(itemView, viewType);
    }

    public void bindViewHolder(BaseViewHolder holder, int position) {
        this.bindItem(holder, this.getItem(position));
        Object data = this.getItem(position);
        // The shared ItemClickHandler reads these tags. The position is the layout position at
        // bind time.
        holder.itemView.setTag(R.id.tag_key_holder, holder);
        holder.itemView.setTag(R.id.tag_key_position, holder.getLayoutPosition());
        holder.itemView.setTag(R.id.tag_key_data, data);
        // ListenableItem data is skipped so that its section listener can own the click.
        if (this.onItemClickListener != null && !(data instanceof ListenableItem)) {
            holder.itemView.setOnClickListener(this.clickHandler);
        }

        if (this.onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(this.clickHandler);
        }

        // The section listener is wired only when at least one adapter-level listener is set. The
        // cast requires ListenableItem data to sit in a section added through
        // addListenableSection; otherwise it throws a ClassCastException.
        if ((this.onItemClickListener != null || this.onItemLongClickListener != null) && data instanceof ListenableItem) {
            MultiTypeAdapter.ListenableSectionKey sectionKey = (MultiTypeAdapter.ListenableSectionKey) this.findSection(position);

            assert sectionKey != null;

            if (sectionKey.listener != null) {
                // The lambda reads the layout position when the click happens, not when the item
                // was bound.
                holder.itemView.setOnClickListener(view -> sectionKey.listener.onSectionItemClick(view, holder, holder.getLayoutPosition(), data));
            }
        }

    }

    public int getItemViewType(int position) {
        return this.getItemType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        this.setFullSpanForHolder((BaseViewHolder) holder);
    }

    /**
     * Only StaggeredGridLayoutManager params are changed. Reading the type needs recyclerView,
     * which is set in onAttachedToRecyclerView.
     */
    public void setFullSpanForHolder(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams && this.fullSpanTypes.contains(this.recyclerView.getAdapter().getItemViewType(holder.getLayoutPosition()))) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
        }

    }

    /**
     * The span lookup is installed only if the layout manager is set before the adapter is
     * attached. For example, with 3 spans a listenable type gets 3 and every other type gets 1.
     */
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;

            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                public int getSpanSize(int position) {
                    int type = MultiTypeAdapter.this.recyclerView.getAdapter().getItemViewType(position);
                    return MultiTypeAdapter.this.fullSpanTypes.contains(type) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }

    }

    private int getTotalCount() {
        int total = 0;

        for (Map.Entry<MultiTypeAdapter.SectionKey, List> entry : sections.entrySet()) {
            // Null lists count as zero here.
            if (entry.getValue() != null) {
                total += entry.getValue().size();
            }
        }

        return total;
    }

    // Sections of MultiTypeItem supply a view type per item; other sections use their key's type.
    private int getItemType(int index) {
        // For example, with a plain section of type 5 holding 3 items and then a MultiTypeItem
        // section of 2, index 4 skips the first section (total 3) and returns the second item's
        // own view type.
        int total = 0;

        for (Map.Entry<MultiTypeAdapter.SectionKey, List> entry : this.sections.entrySet()) {
            List sectionItems = entry.getValue();
            if (sectionItems.size() > 0 && sectionItems.get(0) instanceof MultiTypeItem) {
                int size = total;
                if (sectionItems.size() + total > index) {
                    for (int i = 0; i < sectionItems.size(); ++i) {
                        if (size == index) {
                            return ((MultiTypeItem) sectionItems.get(i)).getViewType();
                        }

                        ++size;
                    }
                }
            }

            total += entry.getValue().size();
            if (total > index) {
                return entry.getKey().type;
            }
        }

        return RecyclerView.INVALID_TYPE;
    }

    /**
     * Returns the first section whose running end passes index, or null when index is at or past
     * the total. With sizes 3 and 2, index 3 gives the second section.
     */
    private MultiTypeAdapter.SectionKey findSection(int index) {
        int total = 0;

        for (Map.Entry<MultiTypeAdapter.SectionKey, List> entry : this.sections.entrySet()) {
            total += entry.getValue().size();
            if (total > index) {
                return entry.getKey();
            }
        }

        return null;
    }

    /**
     * Walks every item in order, and returns null past the end.
     */
    private Object getItem(int position) {
        int total = 0;

        for (Map.Entry<MultiTypeAdapter.SectionKey, List> entry : this.sections.entrySet()) {
            for (int i = 0; i < entry.getValue().size(); ++i) {
                if (total == position) {
                    return entry.getValue().get(i);
                }

                ++total;
            }
        }

        return null;
    }

    /**
     * One shared instance serves every item. It is attached only when the matching listener is
     * non-null, so the calls below do not meet a null listener.
     */
    class ItemClickHandler implements View.OnClickListener, View.OnLongClickListener {
        ItemClickHandler() {
        }

        public void onClick(View view) {
            MultiTypeAdapter.this.onItemClickListener.onItemClick(view, (BaseViewHolder) view.getTag(R.id.tag_key_holder), (Integer) view.getTag(R.id.tag_key_position), view.getTag(R.id.tag_key_data));
        }

        public boolean onLongClick(View view) {
            MultiTypeAdapter.this.onItemLongClickListener.onItemLongClick(view, (BaseViewHolder) view.getTag(R.id.tag_key_holder), (Integer) view.getTag(R.id.tag_key_position), view.getTag(R.id.tag_key_data));
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }

    /**
     * Carries the section's click listener. bindViewHolder casts to this type for ListenableItem
     * data.
     */
    class ListenableSectionKey extends MultiTypeAdapter.SectionKey {
        ItemListeners.OnSectionItemClickListener listener;

        ListenableSectionKey(int type, ItemListeners.OnSectionItemClickListener listener) {
            super(type);
            this.listener = listener;
        }
    }

    class SectionKey {
        int type;

        SectionKey(int type) {
            this.type = type;
        }
    }
}
