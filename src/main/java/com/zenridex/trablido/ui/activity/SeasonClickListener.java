/*
 * Opens a dialog to pick a season of the DetailsActivity's video, preselecting the current
 * seasonIndex and reporting the choice through a ListSelectionListener built with action code 1.
 */
package com.zenridex.trablido.ui.activity;

import android.view.View;

import com.zenridex.trablido.ListSelectionListener;
import com.zenridex.trablido.R;
import com.zenridex.trablido.ui.dialog.SelectItemDialog;

import java.util.ArrayList;

public final class SeasonClickListener implements View.OnClickListener {
    public final DetailsActivity activity;

    public SeasonClickListener(DetailsActivity detailsActivity) {
        this.activity = detailsActivity;
    }

    @Override
    public final void onClick(View view) {
        DetailsActivity detailsActivity = this.activity;
        ArrayList<String> seasons = new ArrayList<>();
        // Labels are 1-based while indexes are 0-based: a season count of 3 yields labels for 1, 2
        // and 3 at indexes 0 to 2, and a count of 0 gives an empty list.
        for (int season = 0; season < detailsActivity.video.getSeasonsCount(); season++) {
            seasons.add(detailsActivity.getString(R.string.season, String.valueOf(season + 1)));
        }
        new SelectItemDialog(seasons, detailsActivity.seasonIndex, new ListSelectionListener(detailsActivity, 1)).show(detailsActivity.getSupportFragmentManager(), "ExplorerFilterFragment");
    }
}
