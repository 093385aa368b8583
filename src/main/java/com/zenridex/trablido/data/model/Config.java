/*
 * Holds app-wide settings: two AppMessage objects, a Message, a field of type b, validation data,
 * feature switches, support text, blocked TMDB entries and IP lookup data, with Lombok-made
 * accessors.
 */
package com.zenridex.trablido.data.model;

import br.kleberf65.androidutils.ads.entities.b;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class Config {
    private Message msg;
    private b ads;
    private AppMessage appMessage;
    private AppMessage playerMessage;
    private Validation validation;
    private boolean blurEnabled;
    private boolean pipEnabled;
    private boolean server2Enabled;
    private boolean requestsEnabled;
    private boolean tmdbBlocksEnabled;
    private String emailSupport;
    private String requestMessage;
    /**
     * Starts as an empty list, so it can be read before it is set, though the generated setter
     * still accepts null.
     */
    private List<String> tmdbBlocks = new ArrayList<>();
    private IPJson ipJson;
}
