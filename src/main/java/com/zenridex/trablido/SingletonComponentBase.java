package com.zenridex.trablido;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Application-level Hilt component. The MainApplicationInjector cast in
 * MainApplicationBase.onCreate relies on it.
 */
public abstract class SingletonComponentBase implements MainApplicationInjector, dagger.hilt.android.flags.a.a_2,
        dagger.hilt.android.internal.managers.c.a, GeneratedComponent {
}
