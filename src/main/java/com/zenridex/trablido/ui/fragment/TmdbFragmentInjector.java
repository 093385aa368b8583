/*
 * Contract through which the generated component fills a TmdbFragment's members.
 */
package com.zenridex.trablido.ui.fragment;

/**
 * Injection entry point that TmdbHiltFragment casts its component to.
 */
public interface TmdbFragmentInjector {
    void inject(TmdbFragment tmdbFragment);
}
