/*
 * Lombok-generated accessors wrap a success flag, which is true by default, and a Video that
 * starts as a new empty instance.
 */
package com.zenridex.trablido.data.response;

import com.zenridex.trablido.data.model.Video;

import lombok.Data;

@Data
public class VideoResponse {

    private boolean success = true;
    private Video video = new Video();

    public VideoResponse() {
    }

    public VideoResponse(boolean success) {
        this.success = success;
    }

}
