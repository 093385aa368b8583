/*
 * Opens ListActivity for one genre from the details screen: b() packs the genre's name, the list
 * type "all" and the genre id into a Bundle and passes it to openActivity.
 */
package com.zenridex.trablido.ui.activity;

import android.os.Bundle;

import br.kleberf65.androidutils.ads.intertitial.d;

import com.zenridex.trablido.data.model.Generic;

public class DetailsGenreAdCallback implements d {

    public final DetailsActivity activity;
    public final Generic genre;

    public DetailsGenreAdCallback(DetailsActivity activity, Generic genre) {
        this.activity = activity;
        this.genre = genre;
    }

    @Override public void a(String message) { }
@Override public void b() {
    Bundle bundle = new Bundle();
    bundle.putString("key-list-title", genre.getName());
    bundle.putString("key-list-type", "all");
    bundle.putString("ley-list-id", genre.getId());
    activity.openActivity(bundle, ListActivity.class);

    }
    @Override public void c(boolean laterCallback) { }
}
