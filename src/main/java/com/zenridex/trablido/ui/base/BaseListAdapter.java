/*
 * Holds a raw list of items and drives RecyclerView through two hooks. createViewHolder makes a
 * row's binding, which is wrapped in a Holder. bindViewHolder fills that binding with the item at
 * a given position. addItems appends items and tells the view only about the new range.
 */
package com.zenridex.trablido.ui.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A list whose rows are view bindings: the subclass makes a row and fills it.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<BaseListAdapter.Holder> {

    public List items;

    public BaseListAdapter(List items) {
        // A null list becomes an empty one, so the item count and addItems work from the start.
        this.items = items != null ? items : new ArrayList<>();
    }

    public abstract ViewBinding createViewHolder(LayoutInflater inflater, ViewGroup container);

    public abstract void bindViewHolder(ViewBinding binding, Object item, int position);

    public void addItems(List newItems) {
        // The old size is the first new index. With 5 items and 3 added, rows 5 to 7 are reported
        // as inserted and the rows already shown stay in place. items must be resizable, because a
        // fixed-size list throws UnsupportedOperationException on addAll.
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(createViewHolder(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        bindViewHolder(holder.binding, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        /**
         * Keeps the binding, so onBindViewHolder can hand it back to bindViewHolder without
         * looking up the views again.
         */
        public final ViewBinding binding;

        public Holder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
