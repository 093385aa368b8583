/*
 * Room entity stored in the episodes table, with Lombok-generated accessors; dbId is the row key,
 * while id is a separate string value.
 */
package com.zenridex.trablido.data.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.Data;

@Data
@Entity(tableName = "episodes")
public class Episode {
    /**
     * Boxed Long, so a new row can leave it null and let Room assign the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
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
