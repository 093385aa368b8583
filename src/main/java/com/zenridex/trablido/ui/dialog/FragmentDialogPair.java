/*
 * Bundles a fragment and its MessageDialog into one value, so both can be passed along as a single
 * DialogPair.
 */
package com.zenridex.trablido.ui.dialog;

import androidx.fragment.app.Fragment;

import com.zenridex.trablido.ui.base.BaseDialogFragment;

/**
 * The screen and the dialog that MessageActionClickListener handles together.
 */
public final class FragmentDialogPair implements BaseDialogFragment.DialogPair {
    public final Fragment fragment;
    public final MessageDialog dialog;

    public FragmentDialogPair(Fragment fragment, MessageDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
