/*
 * Application base that owns the app-wide Hilt component manager. The supplier builds an
 * AppComponent from an ApplicationContextModule and an InitMarker when the component is first
 * requested, and onCreate uses that component to inject the application.
 */
package com.zenridex.trablido;

import androidx.multidex.MultiDexApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class MainApplicationBase extends MultiDexApplication implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponent(new ApplicationContextModule(MainApplicationBase.this), new InitMarker());
        }
    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    /**
     * The cast to MainApplication means only MainApplication may extend this class; any other
     * subclass would fail with ClassCastException here.
     */
    @Override
    public void onCreate() {
        ((MainApplicationInjector) componentManager.generatedComponent()).inject((MainApplication) this);
        // super.onCreate runs only after injection, so subclass code that follows its own super
        // call already sees injected fields.
        super.onCreate();
    }
}
