package com.zenridex.trablido.ui.fragment;

/**
 * Implemented by the component cast in SearchVideosHiltFragment.injectIfNeeded. It receives
 * SearchVideosFragment.
 */
public interface SearchVideosFragmentInjector  {

    void inject(SearchVideosFragment hiltFragment);

}
