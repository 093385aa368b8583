/*
 * Lombok's @Data gives getters, setters, equals and hashCode for the user's fields.
 */
package com.zenridex.trablido.data.model;

import lombok.Data;

@Data
public class User {
    private String id;
    private String username;
    private String email;
    private String displayName;
    private String date;
    private int points;
}
