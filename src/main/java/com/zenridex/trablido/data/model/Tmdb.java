/*
 * getDisplayName and getYear choose between the movie fields and the series fields.
 */
package com.zenridex.trablido.data.model;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * One result of a TMDB search, read by Gson. Movies carry title and release_date, series name and
 * first_air_date; type is the searched type ("movie" or "tv"), set after parsing.
 */
@Data
public class Tmdb {
    private String id;
    private String title;
    private String name;
    private String overview;
    @SerializedName("poster_path")
    private String posterPath;
    @SerializedName("release_date")
    private String releaseDate;
    @SerializedName("first_air_date")
    private String firstAirDate;
    private String type;

    public String getDisplayName() {
        // A non-null title wins, even an empty one; otherwise the series name is returned, which
        // may be null.
        return title != null ? title : name;
    }

    public String getYear() {
        String date = releaseDate != null ? releaseDate : firstAirDate;
        // The release date comes first, then the first air date: "2019-05-01" gives "2019", and a
        // null or shorter date gives "".
        return date != null && date.length() >= 4 ? date.substring(0, 4) : "";
    }
}
