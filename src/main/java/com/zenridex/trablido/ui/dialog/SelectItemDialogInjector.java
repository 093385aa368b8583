package com.zenridex.trablido.ui.dialog;

/**
 * Cast target for the object c() returns in HiltSelectItemDialogBase.
 */
public interface SelectItemDialogInjector {

    void injectSelectItemDialog(SelectItemDialog frag);

}
