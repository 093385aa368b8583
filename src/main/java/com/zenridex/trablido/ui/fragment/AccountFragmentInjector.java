/*
 * Single-method contract through which the generated component injects an AccountFragment.
 */
package com.zenridex.trablido.ui.fragment;

/**
 * Injection entry point that AccountHiltFragment casts its component to.
 */
public interface AccountFragmentInjector {
    void inject(AccountFragment accountFragment);
}
