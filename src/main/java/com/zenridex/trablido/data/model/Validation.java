/*
 * @Data gives getters and setters, with the booleans read as isIpEnabled and so on. The three
 * lists start empty, and until they are set the numbers default to 0 and the flags to false.
 */
package com.zenridex.trablido.data.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * The access rules of the app config: where the full catalog may be shown, and the player's
 * retry settings.
 */
@Data
public class Validation {
    private List<String> ips = new ArrayList<>();
    private List<String> countries = new ArrayList<>();
    private List<String> orgs = new ArrayList<>();
    private int tryCount;
    private long delayTryLoading;
    private boolean ipEnabled;
    private boolean vpnEnabled;
    private boolean emulatorEnabled;
    private boolean orgEnabled;
    private boolean forceTrailerEnabled;
    private boolean adsHomeEnabled;
    private boolean adsDetailsEnabled;
    private boolean adsBottomEnabled;
    private String forceTrailerVersionName;
}
