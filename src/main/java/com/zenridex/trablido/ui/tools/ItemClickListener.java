/*
 * Callbacks that a list calls when it is clicked. Every one has an empty default body, so a screen
 * overrides only the clicks it handles.
 */
package com.zenridex.trablido.ui.tools;

import com.zenridex.trablido.data.model.Section;

/**
 * What a list does when one of its items, or a button of an item, is clicked. Each action does
 * nothing unless the screen handles it.
 */
public interface ItemClickListener<T> {

    default void onItemClick(T item, int position) {
    }

    /**
     * The button callbacks take Object rather than T, so an implementer casts the item itself.
     */
    default void onDownloadClick(Object item, int position) {
    }

    default void onCastClick(Object item, int position) {
    }

    default void onDeleteClick(Object item, int position) {
    }

    default void onViewedClick(Object item, int position) {
    }

    default void onViewMoreClick(Section section) {
    }
}
