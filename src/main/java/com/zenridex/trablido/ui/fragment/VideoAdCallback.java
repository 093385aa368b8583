/*
 * Holds a tapped Video for ExplorerFragment; when b() is called it puts the video under
 * "key-video" in a new Bundle and opens DetailsActivity through the fragment, while a and c do
 * nothing.
 */
package com.zenridex.trablido.ui.fragment;

import android.os.Bundle;

import com.zenridex.trablido.data.model.Video;
import com.zenridex.trablido.ui.activity.DetailsActivity;

public class VideoAdCallback implements br.kleberf65.androidutils.ads.intertitial.d {
    
    public final ExplorerFragment fragment;
    
    public final Video video;
    
    public VideoAdCallback(final ExplorerFragment fragment, final Video video) {
        this.fragment = fragment;
        this.video = video;
    }
    
    @Override
    public void b() {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("key-video", video);
        fragment.openActivity(bundle, DetailsActivity.class);
    }
    
    @Override
    public void a(final String errorMessage) {
    }
    
    @Override
    public void c(boolean isLoading) {
    }
}
