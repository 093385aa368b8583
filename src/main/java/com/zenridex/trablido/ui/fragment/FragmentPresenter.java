package com.zenridex.trablido.ui.fragment;

/**
 * Injection entry point that BaseHiltTmdbFragment casts its component to.
 */
public interface FragmentPresenter {
    void inject(TmdbFragment tmdbFragment);
}
