package com.zenridex.trablido.ui.fragment;

/**
 * Receives the ExplorerFragment instance once it reports ready.
 */
public interface ExplorerCallback {
    
    void onExplorerReady(ExplorerFragment explorerFragment);
}
