/*
 * Contract through which the generated component fills a HomePageFragment's members.
 */
package com.zenridex.trablido.ui.fragment;

/**
 * Injects the HomePageFragment instance; its Hilt base calls it once.
 */
public interface HomePageFragmentInjector {
    
    void inject(HomePageFragment homePageFragment);
}
