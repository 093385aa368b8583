package com.zenridex.trablido.data.model;

import lombok.Data;

@Data
public class Episode {
    /**
     * Boxed Long, so it may be null; lastDate defaults to 0.
     */
    private Long dbId;
    private String id;
    private String name;
    private String serieName;
    private String serieBackdrop;
    private String trailerId;
    private String date;
    private boolean checked;
    private String serieId;
    private long lastDate;
}
