package com.zenridex.trablido.ui.fragment;

/**
 * Injection entry point that ViewBindingHiltFragment casts its component to.
 */
public interface FragmentCallback {
    void inject(AccountFragment accountFragment);
}
