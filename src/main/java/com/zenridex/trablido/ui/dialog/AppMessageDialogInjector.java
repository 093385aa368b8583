package com.zenridex.trablido.ui.dialog;

/**
 * Cast target for the object c() returns in HiltAppMessageDialogBase.
 */
public interface AppMessageDialogInjector {

    void injectAppMessageDialog(AppMessageDialog frag);

}
