package com.zenridex.trablido.ui.dialog;

/**
 * Cast target for the object generatedComponent() returns in HiltSelectItemDialogBase.
 */
public interface SelectItemDialogInjector {

    void injectSelectItemDialog(SelectItemDialog frag);

}
