/*
 * Declares the call that fills the fields of an OptionsDialogFragment.
 */
package com.zenridex.trablido.ui.dialog;

/**
 * Cast target for the object generatedComponent() returns in HiltPlayerDialogBase.
 */
public interface OptionsDialogFragmentInjector {

    void inject(OptionsDialogFragment frag);

}
