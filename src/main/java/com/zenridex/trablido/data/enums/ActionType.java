/*
 * Defines three constant action kinds with no fields or behavior of their own.
 */
package com.zenridex.trablido.data.enums;

public enum ActionType {
    PLAY, CAST, DOWNLOAD
}
