/*
 * Contract through which the generated component fills a SolicitedRequestFragment's members.
 */
package com.zenridex.trablido.ui.fragment;

/**
 * Implemented by the object from generatedComponent(). It receives SolicitedRequestFragment instances from
 * injectIfNeeded.
 */
public interface SolicitedRequestFragmentInjector {

    void inject(SolicitedRequestFragment hiltFragment);

}
