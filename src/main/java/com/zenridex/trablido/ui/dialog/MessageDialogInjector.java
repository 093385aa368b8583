package com.zenridex.trablido.ui.dialog;

/**
 * Cast target for the object generatedComponent() returns in HiltMessageDialogBase.
 */
public interface MessageDialogInjector {

    void injectMessageDialog(MessageDialog frag);

}
