/*
 * Shows Pedido entries as poster cards, each captioned with the title and its request count
 * through the request_count format string. The list starts empty and is filled later through
 * addItems of BaseListAdapter. A tap passes the Pedido and its position to the listener.
 */
package com.zenridex.trablido.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zenridex.trablido.R;
import com.zenridex.trablido.data.model.Pedido;
import com.zenridex.trablido.databinding.VideoItemBinding;
import com.zenridex.trablido.ui.base.BaseListAdapter;
import com.zenridex.trablido.ui.tools.ItemClickListener;
import com.zenridex.trablido.ui.tools.utils.ImageUtils;

import java.util.ArrayList;

/**
 * The requested titles with how many users asked for each.
 */
public class PedidosAdapter extends BaseListAdapter {

    public final ItemClickListener listener;

    public PedidosAdapter(ItemClickListener listener) {
        // Starts with a fresh resizable list, because addItems appends to items in place.
        super(new ArrayList<>());
        this.listener = listener;
    }

    @Override
    public ViewBinding createViewHolder(LayoutInflater inflater, ViewGroup container) {
        return VideoAdapter.inflateItem(inflater, container, false);
    }

    @Override
    public void bindViewHolder(ViewBinding viewBinding, Object item, int position) {
        VideoItemBinding binding = (VideoItemBinding) viewBinding;
        Pedido pedido = (Pedido) item;
        // The format string takes the name as its first argument and the count as its second, so
        // the resource has to use them in that order.
        binding.textView.setText(binding.getRoot().getContext().getString(R.string.request_count, pedido.getName(), pedido.getCount()));
        ImageUtils.loadImageUrl(pedido.getPoster(), binding.imageView);
        binding.rootView.setOnClickListener(view -> listener.onItemClick(pedido, position));
    }
}
