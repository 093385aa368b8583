package com.zenridex.trablido.ui.adapter;

import android.view.View;

import com.zenridex.trablido.ui.dialog.SelectItemDialog;

/**
 * A row's click. kind 1 picks the row of a SelectItemDialog.
 */
public final class ItemClickAdapter implements View.OnClickListener {
    public final Object adapter;
    public final Object item;
    public final int position;
    public final int kind;

    public ItemClickAdapter(Object adapter, Object item, int position, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((SelectItemDialog.SelectItemAdapter) adapter).select((String) item, position);
    }
}
