/*
 * Splits a fragment's view setup into two steps. onCreateView inflates the binding and makes the
 * optional ViewManager, and onViewCreated then calls setupViews with the finished view. It also
 * offers ways to open a screen and to show a toast, and both require the fragment to be attached.
 */
package com.zenridex.trablido.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.zenridex.trablido.ui.tools.ViewManager;
import com.zenridex.trablido.ui.tools.utils.ToastUtils;

/**
 * Base of the app's fragments: inflates the binding, makes the view manager, then sets the views
 * up once the view exists.
 */
public abstract class BaseBindingFragment<B extends ViewBinding> extends Fragment {

    public B binding;
    public ViewManager viewManager;

    public abstract B inflateBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * The loading and not-found views of the page; none by default.
     */
    public ViewManager createViewManager() {
        // Null unless overridden, so a subclass that uses viewManager has to override this.
        return null;
    }

    /**
     * Empty by default, so a subclass overrides it only when it has views to wire.
     */
    public void setupViews(View view, Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container);
        // Built right after the binding, so it can take views from that binding.
        viewManager = createViewManager();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupViews(view, savedInstanceState);
    }

    public void openActivity(Bundle bundle, Class<?> activity) {
        // requireContext throws IllegalStateException when the fragment is not attached, so call
        // this and showMessage only while the fragment is attached.
        startActivity(new Intent(requireContext(), activity).putExtras(bundle));
    }

    public void showMessage(String message) {
        ToastUtils.showMessage(requireContext(), message);
    }
}
