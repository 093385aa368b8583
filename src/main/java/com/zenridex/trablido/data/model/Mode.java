/*
 * With both fields final, @Data makes a constructor taking name and packageName, and no setters.
 */
package com.zenridex.trablido.data.model;

import lombok.Data;

/**
 * A way to play a link: the app's own player, or another app given by its package name.
 */
@Data
public class Mode {
    private final String name;
    private final String packageName;
}
