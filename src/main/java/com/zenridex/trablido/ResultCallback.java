/*
 * One class that serves three callback roles, chosen by how it is constructed. As
 * TabBackgroundRadius.Result it stores tab views on MainActivity. As a LiveData Observer it
 * renders results for DetailsActivity, ListActivity or AccountFragment according to type. As
 * EndlessRecyclerViewListener.LoadData it asks TmdbFragment for a page. The target is cast on
 * every call, so it must match the method used and, for onChanged, the type; otherwise a
 * ClassCastException follows.
 */
package com.zenridex.trablido;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.zenridex.trablido.data.model.Video;
import com.zenridex.trablido.data.response.AccountResponse;
import com.zenridex.trablido.data.response.EpisodeResponse;
import com.zenridex.trablido.data.response.ExplorerResponse;
import com.zenridex.trablido.databinding.AccountFragmentBinding;
import com.zenridex.trablido.ui.activity.DetailsActivity;
import com.zenridex.trablido.ui.activity.ListActivity;
import com.zenridex.trablido.ui.adapter.EpisodeAdapter;
import com.zenridex.trablido.ui.adapter.VideoAdapter;
import com.zenridex.trablido.ui.fragment.AccountFragment;
import com.zenridex.trablido.ui.fragment.TmdbFragment;
import com.zenridex.trablido.ui.tools.EndlessRecyclerViewListener;
import com.zenridex.trablido.ui.tools.TabBackgroundRadius;
import com.zenridex.trablido.ui.tools.utils.ToastUtils;

import java.util.List;

public final class ResultCallback implements TabBackgroundRadius.Result, Observer, EndlessRecyclerViewListener.LoadData {
    // selects which observer this instance acts as: 1 = episodes, 2 = explorer list, else account
    public final int type;
    public final Object target;

    public ResultCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * The list is stored as given; until this runs, MainTabSelectedListener skips highlighting and
     * only moves the pager.
     */
    @Override
    public void onResult(List list) {
        ((MainActivity) this.target).tabTextViews = list;
    }

    @Override
    public void onChanged(Object value) {
        // The value is cast to the response type of the chosen case, so the observed data must
        // emit EpisodeResponse for 1, ExplorerResponse for 2 and AccountResponse for any other
        // type.
        switch (this.type) {
            case 1: {
                DetailsActivity activity = (DetailsActivity) this.target;
                EpisodeResponse response = (EpisodeResponse) value;
                // On success the adapter's items are replaced wholesale, not appended, and the
                // page count is stored for hasMorePages; on failure the old episodes and page
                // count stay and a toast appears.
                if (response.isSuccess()) {
                    activity.totalPages = response.getPages();
                    EpisodeAdapter adapter = activity.episodeAdapter;
                    adapter.items = response.getEpisodes();
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showMessage(activity, activity.getString(R.string.error_to_load_more_episodes));
                }
                // Both outcomes reach this point, so the load-more button is re-evaluated and the
                // progress dialog is dismissed either way.
                activity.binding.loadMore
                        .setVisibility(activity.hasMorePages() ? View.VISIBLE : View.GONE);
                activity.progressDialog.dismiss();
                break;
            }
            case 2: {
                ListActivity activity = (ListActivity) this.target;
                ExplorerResponse response = (ExplorerResponse) value;
                if (response.isSuccess()) {
                    List<Video> videos = response.getVideos();
                    int pages = response.getPages();
                    // Each emission installs a new VideoAdapter instead of updating the previous
                    // one.
                    activity.binding.recyclerView.setAdapter(new VideoAdapter(videos, false, activity));
                    activity.updatePagination(pages, false);
                } else {
                    // hideLoading below runs after both the success and the not-found branch.
                    activity.viewManager.showNotFound();
                }
                activity.viewManager.hideLoading();
                break;
            }
            default: {
                AccountFragment fragment = (AccountFragment) this.target;
                AccountResponse response = (AccountResponse) value;
                if (response.isSuccess()) {
                    List<Video> favorites = response.getFavorites();
                    List<Video> myList = response.getMyList();
                    List<Video> viewed = response.getViewed();
                    // Example: if this formats to "Points: 40", the spans run from just past the
                    // colon to the end and cover " 40"; without a colon, indexOf gives -1, so the
                    // spans cover the whole string.
                    String points = fragment.getString(R.string.my_points, String.valueOf(response.getMyPoints()));
                    try {
                        // highlight the value after the colon
                        int color = ContextCompat.getColor(fragment.requireContext(), R.color.red);
                        SpannableString text = new SpannableString(points);
                        text.setSpan(new ForegroundColorSpan(color), points.indexOf(":") + 1, points.length(),
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        text.setSpan(new StyleSpan(Typeface.BOLD), points.indexOf(":") + 1, points.length(),
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        text.setSpan(new RelativeSizeSpan(1.1F), points.indexOf(":") + 1, points.length(),
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        fragment.binding.pointsText.setText(text);
                    } catch (Exception e) {
                        // Any failure while styling, such as requireContext throwing
                        // IllegalStateException on a detached fragment, falls back to the unstyled
                        // text.
                        fragment.binding.pointsText.setText(points);
                    }
                    boolean blurEnabled = fragment.configUtils.getConfig().isBlurEnabled();
                    boolean requestsEnabled = fragment.configUtils.getConfig().isRequestsEnabled();
                    AccountFragmentBinding binding = fragment.binding;
                    // Points show only when requests are enabled and blur is off.
                    binding.pointsText.setVisibility(requestsEnabled && !blurEnabled ? View.VISIBLE : View.GONE);
                    // When all three lists are empty, only not-found is shown, and the section
                    // titles and adapters keep whatever they held before.
                    if (favorites.size() == 0 && myList.size() == 0 && viewed.size() == 0) {
                        fragment.viewManager.showNotFound();
                    } else {
                        binding.favoritesTitle.setVisibility(favorites.size() > 0 ? View.VISIBLE : View.GONE);
                        binding.favoritesLayout.recyclerView.setAdapter(new VideoAdapter(favorites, true, fragment));
                        binding.myListTitle.setVisibility(myList.size() > 0 ? View.VISIBLE : View.GONE);
                        binding.myListLayout.recyclerView.setAdapter(new VideoAdapter(myList, true, fragment));
                        // The viewed title also needs isValidAccess, but its adapter is set
                        // whether or not the title shows.
                        binding.viewedTitle.setVisibility(
                                viewed.size() > 0 && fragment.configUtils.isValidAccess() ? View.VISIBLE : View.GONE);
                        binding.viewedLayout.recyclerView.setAdapter(new VideoAdapter(viewed, true, fragment));
                        fragment.viewManager.hideNotFound();
                    }
                }
                // An unsuccessful account response changes nothing but this: no not-found view and
                // no error, just the loading view hidden.
                fragment.viewManager.hideLoading();
                break;
            }
        }
    }

    /**
     * Only valid when target is a TmdbFragment. page is passed straight through as the page to load.
     */
    @Override
    public void onLoadData(int page) {
        ((TmdbFragment) this.target).loadPage(page);
    }
}
