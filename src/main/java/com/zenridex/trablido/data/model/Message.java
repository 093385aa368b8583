/*
 * Lombok's @Data gives the getters and setters, with isEnabled for the flag; the home page shows
 * the box only when enabled is true.
 */
package com.zenridex.trablido.data.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class Message implements Serializable {
    private String title;
    private String message;
    private String action;
    private String actionTitle;
    private boolean enabled;
}
