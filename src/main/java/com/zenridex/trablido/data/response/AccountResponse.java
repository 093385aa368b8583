/*
 * Holds the data of the account page, and Lombok's Data generates the getters and setters. The
 * lists start empty rather than null, and the boolean constructor sets only success, leaving the
 * lists empty and myPoints at 0.
 */
package com.zenridex.trablido.data.response;

import com.zenridex.trablido.data.model.Video;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class AccountResponse {

    private boolean success = true;
    private int myPoints;
    private List<Video> favorites = new ArrayList<>();
    private List<Video> myList = new ArrayList<>();
    private List<Video> viewed = new ArrayList<>();

    public AccountResponse() {
    }

    public AccountResponse(boolean success) {
        this.success = success;
    }

}
