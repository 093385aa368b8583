/*
 * Reverses the episode list in place on a background thread, then redraws the list's adapter and
 * scrolls to the top on the main thread. The list passed in is changed directly and no copy is
 * returned, so it must be the same list object the adapter shows.
 */
package com.zenridex.trablido.ui.tools;

import android.app.Activity;
import android.os.AsyncTask;

import androidx.recyclerview.widget.RecyclerView;

import com.zenridex.trablido.data.model.Episode;

import java.util.Collections;
import java.util.List;

/**
 * Turns the order of the shown episodes around and shows the list from its new first episode.
 */
public class ReverseEpisodesTask extends AsyncTask<String, Void, Void> {

    public final Activity activity;
    public final List<Episode> episodes;
    public final boolean reversed;
    public final RecyclerView recyclerView;

    public ReverseEpisodesTask(Activity activity, List<Episode> episodes, boolean reversed, RecyclerView recyclerView) {
        this.activity = activity;
        this.episodes = episodes;
        this.reversed = reversed;
        this.recyclerView = recyclerView;
    }

    @Override
    protected Void doInBackground(String... strings) {
        // Locks on the list object itself, so other code that synchronizes on the same list never
        // sees it half reversed. The adapter is told about the change only later, in
        // onPostExecute.
        synchronized (episodes) {
            Collections.reverse(episodes);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        // The redraw is skipped while the screen is finishing, because its views are going away.
        // The list stays reversed either way.
        if (!activity.isFinishing()) {
            recyclerView.getAdapter().notifyDataSetChanged();
            recyclerView.scrollToPosition(0);
        }
    }
}
