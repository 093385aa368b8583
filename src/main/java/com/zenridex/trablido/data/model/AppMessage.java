/*
 * Serializable data holder for a message's text, an optional action link and label, a version
 * string and three flags, with Lombok generating accessors, equals and hashCode.
 */
package com.zenridex.trablido.data.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class AppMessage implements Serializable {
    private String title;
    private String message;
    private String actionUrl;
    private String actionTitle;
    private String newVersion;
    private boolean cancelable;
    private boolean update;
    private boolean force;
}
