/*
 * Declares one method, inject, which receives a FavoritesFragment instance.
 */
package com.zenridex.trablido.ui.fragment;

public interface FavoritesFragmentInjector {

    void inject(FavoritesFragment hiltFragment);

}
