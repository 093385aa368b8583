package com.zenridex.trablido.ui.fragment;

/**
 * Implemented by the component cast in BaseHiltVideoFragment.injectIfNeeded. It receives
 * SearchVideosFragment.
 */
public interface SearchVideosFragmentInjector  {

    void inject(SearchVideosFragment hiltFragment);

}
