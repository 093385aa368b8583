/*
 * Routes LiveData results and list clicks back into the screen held in target. For user updates,
 * the fragment's stored user and views are refreshed and its edit fields cleared only on success.
 * For episodes, the page count and adapter are updated only on success. In both cases the progress
 * dialog is dismissed whether the call succeeded or failed.
 */
package com.zenridex.trablido.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.zenridex.trablido.R;
import com.zenridex.trablido.data.model.Tmdb;
import com.zenridex.trablido.data.response.EpisodeResponse;
import com.zenridex.trablido.data.response.UserResponse;
import com.zenridex.trablido.ui.fragment.AccountFragment;
import com.zenridex.trablido.ui.fragment.TmdbFragment;
import com.zenridex.trablido.ui.fragment.TmdbRequestAdListener;
import com.zenridex.trablido.ui.tools.ItemClickListener;
import com.zenridex.trablido.ui.tools.utils.ToastUtils;

/**
 * Several roles share this class. kind 0 handles episode results for a DetailsActivity, and any
 * other kind handles user updates for an AccountFragment. onItemClick expects a TmdbFragment
 * target.
 */
public final class ResponseActionListener implements Observer, ItemClickListener {
    public final int kind;
    public final Object target;
    public ResponseActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public void onChanged(Object o) {
        // The type of the observed value follows kind: UserResponse when kind is not 0,
        // EpisodeResponse when it is 0. A mismatch fails at the cast.
        if (kind != 0) {
            AccountFragment accountFragment = (AccountFragment) this.target;
            UserResponse userResponse = (UserResponse) o;
            if (userResponse.isSuccess()) {
                accountFragment.userUtils.setUser(userResponse.getUser());
                accountFragment.updateUserViews();
                accountFragment.resetEditState();
                for (EditText editText : accountFragment.editTexts) {
                    editText.setText("");
                }
            } else {
                accountFragment.showMessage(userResponse.getMessage());
            }
            accountFragment.progressDialog.dismiss();
        } else {
            DetailsActivity detailsActivity = (DetailsActivity) this.target;
            EpisodeResponse episodeResponse = (EpisodeResponse) o;
            if (episodeResponse.isSuccess()) {
                detailsActivity.totalPages = episodeResponse.getPages();
                detailsActivity.episodeAdapter.addItems(episodeResponse.getEpisodes());
            } else {
                ToastUtils.showMessage(detailsActivity, detailsActivity.getString(R.string.error_to_load_episodes));
            }
            // Runs after both outcomes, so the load-more button is hidden whenever hasMorePages
            // returns false, including after a failed load.
            detailsActivity.binding.loadMore.setVisibility(!detailsActivity.hasMorePages() ? View.GONE : View.VISIBLE);
            detailsActivity.progressDialog.dismiss();
        }
    }

    @Override
    public void onItemClick(Object item, int position) {
        TmdbFragment tmdbFragment = (TmdbFragment) this.target;
        Tmdb tmdb = (Tmdb) item;
        // The click is not handled here. A TmdbRequestAdListener carrying the fragment and the
        // clicked item is handed to adManager.a.
        tmdbFragment.adManager.a(new TmdbRequestAdListener(tmdbFragment, tmdb));
    }
}
