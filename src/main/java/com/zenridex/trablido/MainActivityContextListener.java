package com.zenridex.trablido;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class MainActivityContextListener implements OnContextAvailableListener {
    public final MainActivityBase component;

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set first, so injection runs at most once per activity instance even if this
        // listener fires again.
        if (!this.component.injected) {
            this.component.injected = true;
            ((MainActivityInjector) this.component.generatedComponent()).injectMainActivity((MainActivity) this.component);
        }
    }

    public MainActivityContextListener(MainActivityBase component) {
        this.component = component;
    }
}
