/*
 * Uses an empty FrameLayout as its whole content and, in setupViews, hands a callback to the
 * injected ad manager. The activity finishes from callback a or b; c does nothing.
 */
package com.zenridex.trablido.ui.activity;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import br.kleberf65.androidutils.ads.intertitial.d;

/**
 * Shows an interstitial through the ad manager, then closes.
 */
public class AdActivity extends HiltAdActivityBase<ViewBinding> {

    public br.kleberf65.androidutils.ads.a adManager;

    @Override
    public ViewBinding inflateBinding() {
        FrameLayout view = new FrameLayout(this);
        // The binding is a lambda whose getRoot returns the frame, so no layout file is inflated.
        return () -> view;
    }

    @Override
    public void setupViews() {
        adManager.a(new d() {
            @Override
            public void a(String error) {
                finish();
            }

            @Override
            public void b() {
                finish();
            }

            @Override
            public void c(boolean shown) {
            }
        });
    }
}
