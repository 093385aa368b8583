/*
 * Carries a Config with a success flag. A failed instance keeps config null, since its constructor
 * sets only the flag.
 */
package com.zenridex.trablido.data.response;

import com.zenridex.trablido.data.model.Config;

import lombok.Data;

@Data
public class ConfigResponse {

    private boolean success = true;
    private Config config;

    public ConfigResponse() {
    }

    public ConfigResponse(boolean success) {
        this.success = success;
    }

}
