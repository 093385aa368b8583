/*
 * Injection contract for MainActivity, implemented by ActivityComponentBase.
 */
package com.zenridex.trablido;

public interface MainActivityInjector {
    void injectMainActivity(MainActivity mainActivity);
}
