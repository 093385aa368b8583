package com.zenridex.trablido.ui.dialog;

/**
 * Cast target for the object generatedComponent() returns in HiltPlayerDialogBase.
 */
public interface DialogHandler {

    void inject(OptionsDialogFragment frag);

}
