/*
 * Builds a dialog's content view from the binding that createBinding returns, and keeps that
 * binding in a field for the subclass.
 */
package com.zenridex.trablido.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the app's dialogs: the content view comes from the binding.
 */
public abstract class BaseDialogFragment<B extends ViewBinding> extends DialogFragment {

    public B binding;

    public abstract B createBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is set here, before onViewCreated runs, so subclasses can use it there.
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    /**
     * A screen and a dialog handled together when the dialog's action runs.
     */
    public interface DialogPair {
    }
}
