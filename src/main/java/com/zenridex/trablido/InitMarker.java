package com.zenridex.trablido;

/**
 * Marks the components' constructors as the app's own; nothing reads it.
 */
public final class InitMarker {
}
