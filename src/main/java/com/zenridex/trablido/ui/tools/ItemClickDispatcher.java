package com.zenridex.trablido.ui.tools;

import com.zenridex.trablido.data.model.Section;

/**
 * The list actions a screen forwards when it does not handle them: none of them does anything.
 * The short names are the ones the list screen forwards under.
 */
public final class ItemClickDispatcher {

    public static void onDownloadClick(ItemClickListener listener, Object item, int position) {
    }

    public static void onCastClick(ItemClickListener listener, Object item, int position) {
    }

    public static void onDeleteClick(ItemClickListener listener, Object item, int position) {
    }

    public static void onViewedClick(ItemClickListener listener, Object item, int position) {
    }

    public static void onViewMoreClick(ItemClickListener listener, Section section) {
    }

    public static void download(ItemClickListener listener, Object item, int position) {
        onDownloadClick(listener, item, position);
    }

    public static void cast(ItemClickListener listener, Object item, int position) {
        onCastClick(listener, item, position);
    }

    public static void viewed(ItemClickListener listener, Object item, int position) {
        onViewedClick(listener, item, position);
    }

    public static void viewMore(ItemClickListener listener, Section section) {
        onViewMoreClick(listener, section);
    }
}
