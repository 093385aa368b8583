/*
 * Keeps a row's adapter, item, position and kind. On click it hands the item, as a String, and its
 * position to SelectItemDialog.SelectItemAdapter.select.
 */
package com.zenridex.trablido.ui.dialog;

import android.view.View;

/**
 * A row's click. kind 1 picks the row of a SelectItemDialog.
 */
public final class SelectItemClickListener implements View.OnClickListener {
    public final Object adapter;
    public final Object item;
    public final int position;
    public final int kind;

    public SelectItemClickListener(Object adapter, Object item, int position, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.kind = kind;
    }

    /**
     * adapter must be a SelectItemAdapter and item must be a String, or the casts throw
     * ClassCastException.
     */
    @Override
    public void onClick(View view) {
        ((SelectItemDialog.SelectItemAdapter) adapter).select((String) item, position);
    }
}
