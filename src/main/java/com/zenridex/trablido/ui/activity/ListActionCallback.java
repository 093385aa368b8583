package com.zenridex.trablido.ui.activity;

/**
 * An action run against the list screen, given the activity it acts on.
 */
public interface ListActionCallback {
    void applyToList(ListActivity activity);
}
