/*
 * Dispatches a click by the action code given at construction: 0 flips the episode order in a
 * DetailsActivity, 1 opens the my-list page from an AccountFragment, and any other code opens the
 * continue-watching list from a HomePageFragment. Each branch casts the target unchecked, so the
 * code and the target type must agree.
 */
package com.zenridex.trablido.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.zenridex.trablido.R;
import com.zenridex.trablido.ui.fragment.AccountFragment;
import com.zenridex.trablido.ui.fragment.HomePageFragment;
import com.zenridex.trablido.ui.tools.ReverseEpisodesTask;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ToolbarClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DetailsActivity detailsActivity = (DetailsActivity) this.target;
                // The flag is toggled first so the task receives the new order; two clicks restore
                // the original flag, for example false to true to false.
                detailsActivity.episodesReversed = !detailsActivity.episodesReversed;
                new ReverseEpisodesTask(detailsActivity, detailsActivity.episodeAdapter.items, detailsActivity.episodesReversed, detailsActivity.binding.recyclerEpisodes).execute();
                return;
            case 1:
                AccountFragment accountFragment = (AccountFragment) this.target;
                Bundle bundle = new Bundle();
                bundle.putString("key-list-title", accountFragment.getString(R.string.my_list));
                bundle.putString("key-list-type", "account");
                bundle.putString("ley-list-id", "minha_lista");
                accountFragment.openActivity(bundle, ListActivity.class);
                return;
            default:
                HomePageFragment homePageFragment = (HomePageFragment) this.target;
                Bundle bundle2 = new Bundle();
                bundle2.putString("key-list-title", homePageFragment.getString(R.string.continue_watching));
                // This branch marks the list as recents instead of passing a list type and id as
                // the account lists do.
                bundle2.putBoolean("key-recents", true);
                homePageFragment.openActivity(bundle2, ListActivity.class);
                return;
        }
    }
}
