/*
 * Contract through which the generated component fills a NewRequestFragment's members.
 */
package com.zenridex.trablido.ui.fragment;

/**
 * Injection entry point that NewRequestHiltFragment casts its component to.
 */
public interface NewRequestFragmentInjector {
    void inject(NewRequestFragment fragment);
}
