package com.zenridex.trablido.ui.activity;

/**
 * An action run against the details screen, given the activity it acts on.
 */
public interface DetailsActionCallback {
    void applyToDetails(DetailsActivity activity);
}
