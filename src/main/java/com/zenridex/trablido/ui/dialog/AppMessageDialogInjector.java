package com.zenridex.trablido.ui.dialog;

/**
 * Cast target for the object generatedComponent() returns in HiltAppMessageDialogBase.
 */
public interface AppMessageDialogInjector {

    void injectAppMessageDialog(AppMessageDialog frag);

}
