/*
 * One listener object serves two screens, switched by kind. Item clicks with kind 1 change the
 * season of a DetailsActivity, and any other kind shows a request count, while onRefresh always
 * acts on a SolicitedRequestFragment. The target must have the type that the kind and callback
 * expect, or the cast throws.
 */
package com.zenridex.trablido;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenridex.trablido.data.model.Pedido;
import com.zenridex.trablido.ui.activity.DetailsActivity;
import com.zenridex.trablido.ui.fragment.SolicitedRequestFragment;
import com.zenridex.trablido.ui.tools.ItemClickListener;

/**
 * kind 1 takes the season picked in a DetailsActivity; kind 2 serves a SolicitedRequestFragment,
 * whose pull to refresh reloads the first page and whose item click tells how many asked.
 */
public final class ListSelectionListener implements ItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    public final Object target;
    public final int kind;

    public ListSelectionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemClick(Object item, int position) {
        if (kind == 1) {
            DetailsActivity activity = (DetailsActivity) target;
            // The position is stored on the activity and in seasonUtils under the video's id
            // before loadSeason runs, so both already hold the new season when it loads.
            activity.seasonIndex = position;
            activity.seasonUtils.setSeason(activity.video.getId(), position);
            activity.loadSeason();
        } else {
            SolicitedRequestFragment fragment = (SolicitedRequestFragment) target;
            Pedido pedido = (Pedido) item;
            fragment.showMessage(fragment.getString(R.string.request_count, pedido.getName(), pedido.getCount()));
        }
    }

    @Override
    public void onRefresh() {
        SolicitedRequestFragment fragment = (SolicitedRequestFragment) target;
        // The flag is raised before page 1 is requested, so it is already true while that load
        // runs.
        fragment.refreshing = true;
        fragment.loadRequests(1);
    }
}
