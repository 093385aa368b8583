package com.zenridex.trablido.ui.fragment;

/**
 * Receives the HomePageFragment instance once it reports ready.
 */
public interface HomePageCallback {
    
    void onHomePageReady(HomePageFragment homePageFragment);
}
