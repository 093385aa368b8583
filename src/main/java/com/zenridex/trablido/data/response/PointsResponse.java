/*
 * The result of RequestPointsCallback. A failed instance has a null message and points at 0.
 */
package com.zenridex.trablido.data.response;

import lombok.Data;

@Data
public class PointsResponse {

    private boolean success = true;
    private String message;
    private int points;

    public PointsResponse() {
    }

    public PointsResponse(boolean success) {
        this.success = success;
    }

}
