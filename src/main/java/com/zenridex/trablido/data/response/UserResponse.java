/*
 * Carries a User and a message with a success flag. The boolean constructor leaves both of them
 * null.
 */
package com.zenridex.trablido.data.response;

import com.zenridex.trablido.data.model.User;

import lombok.Data;

@Data
public class UserResponse {

    private boolean success = true;
    private String message;
    private User user;

    public UserResponse() {
    }

    public UserResponse(boolean success) {
        this.success = success;
    }

}
