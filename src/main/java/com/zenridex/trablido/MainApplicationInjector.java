/*
 * Injection contract for MainApplication; SingletonComponentBase implements it and
 * MainApplicationBase calls it.
 */
package com.zenridex.trablido;

public interface MainApplicationInjector {
    void inject(MainApplication mainApplication);
}
