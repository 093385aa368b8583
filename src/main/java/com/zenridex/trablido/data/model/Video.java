/*
 * Parcelable, so a video can travel in an Intent or Bundle, and also a Room entity of the videos
 * table; both paths cover the same fields except genres. The Parcel constructor reads the fields
 * in exactly the order in which writeToParcel writes them.
 */
package com.zenridex.trablido.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * A movie, series or anime. Stored locally as a favorite or a recent, keyed by its numeric id.
 */
@Data
@Entity(tableName = "videos")
public class Video implements Parcelable {
    /**
     * A boxed Long, so it can be null; Room uses it as the row key.
     */
    @PrimaryKey
    private Long dbId;
    private String id;
    private String name;
    private String type;
    private String sinopse;
    private String poster;
    private String backdrop;
    private String lang;
    private String views;
    private String trailerId;
    private String tmdb;
    private int pages;
    private int seasonsCount;
    private boolean favorite;
    private boolean myList;
    private boolean recents;
    private long recentDate;
    /**
     * Neither stored in the table nor written to the parcel, so a video read from either one
     * starts with the empty list.
     */
    @Ignore
    private List<Generic> genres = new ArrayList<>();

    public Video() {
    }

    /**
     * Only CREATOR builds a video from a parcel. Any added field must be read here at the same
     * position it is written, or every later field gets a wrong value.
     */
    protected Video(Parcel in) {
        // readValue pairs with writeValue and keeps a null dbId null.
        dbId = (Long) in.readValue(Long.class.getClassLoader());
        id = in.readString();
        name = in.readString();
        type = in.readString();
        sinopse = in.readString();
        poster = in.readString();
        backdrop = in.readString();
        lang = in.readString();
        views = in.readString();
        trailerId = in.readString();
        tmdb = in.readString();
        pages = in.readInt();
        seasonsCount = in.readInt();
        // Booleans travel as ints, 1 for true and 0 for false.
        favorite = in.readInt() == 1;
        myList = in.readInt() == 1;
        recents = in.readInt() == 1;
        recentDate = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(dbId);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(sinopse);
        dest.writeString(poster);
        dest.writeString(backdrop);
        dest.writeString(lang);
        dest.writeString(views);
        dest.writeString(trailerId);
        dest.writeString(tmdb);
        dest.writeInt(pages);
        dest.writeInt(seasonsCount);
        dest.writeInt(favorite ? 1 : 0);
        dest.writeInt(myList ? 1 : 0);
        dest.writeInt(recents ? 1 : 0);
        dest.writeLong(recentDate);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this static CREATOR by name to rebuild Video objects from parcels.
     */
    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
}
