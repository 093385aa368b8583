/*
 * Contract through which the generated component fills an ExplorerFragment's members.
 */
package com.zenridex.trablido.ui.fragment;

/**
 * Injects the ExplorerFragment instance; its Hilt base calls it once.
 */
public interface ExplorerFragmentInjector {
    
    void inject(ExplorerFragment explorerFragment);
}
