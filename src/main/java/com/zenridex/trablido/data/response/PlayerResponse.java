/*
 * The result PlayerRepositoryCallback posts. That callback iterates getPlayer and rewrites slugs
 * in place, so the list must not be null; the empty default ensures this, failed instances
 * included.
 */
package com.zenridex.trablido.data.response;

import com.zenridex.trablido.data.model.Generic;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class PlayerResponse {

    private boolean success = true;
    /**
     * The links of the chosen episode or movie: name is the server's label, slug the URL.
     */
    private List<Generic> player = new ArrayList<>();

    public PlayerResponse() {
    }

    public PlayerResponse(boolean success) {
        this.success = success;
    }

}
