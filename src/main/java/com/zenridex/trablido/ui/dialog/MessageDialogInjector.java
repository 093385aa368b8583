package com.zenridex.trablido.ui.dialog;

/**
 * Cast target for the object c() returns in HiltMessageDialogBase.
 */
public interface MessageDialogInjector {

    void injectMessageDialog(MessageDialog frag);

}
