/*
 * When b is called, it turns the chosen Tmdb item into a PedidoRequest for the signed-in user and
 * sends it through the fragment's UserViewModel. A DataObserver observes the result. Without a
 * user id it shows a login alert and sends nothing. c and a do nothing.
 */
package com.zenridex.trablido.ui.fragment;

import android.text.TextUtils;

import com.zenridex.trablido.R;
import com.zenridex.trablido.data.model.PedidoRequest;
import com.zenridex.trablido.data.model.Tmdb;
import com.zenridex.trablido.ui.tools.utils.ToastUtils;
import com.zenridex.trablido.ui.tools.utils.UserUtils;
import com.zenridex.trablido.DataObserver;

public class TmdbRequestAdListener implements br.kleberf65.androidutils.ads.intertitial.d {

    public final TmdbFragment tmdbFragment;

    public final Tmdb tmdb;

    public TmdbRequestAdListener(TmdbFragment tmdbFragment, Tmdb tmdb) {
        this.tmdbFragment = tmdbFragment;
        this.tmdb = tmdb;
    }

    @Override
    public void c(boolean isLoading) {

    }

    @Override
    public void a(String error) {

    }

    @Override
    public void b() {
        // requireContext throws IllegalStateException if the fragment is detached when b runs.
        String userId = UserUtils.getInstance(tmdbFragment.requireContext()).getUser().getId();

        // TextUtils.isEmpty treats both null and empty ids as missing, so either one stops here.
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.showCenterAlert(tmdbFragment.requireContext(), tmdbFragment.getString(R.string.message_login));
            return;
        }

        PedidoRequest pedidoRequest = PedidoRequest.fromTmdb(tmdb, userId);

        // The dialog is shown before sending. Nothing here hides it, so the DataObserver must
        // handle that.
        tmdbFragment.loadingDialog.show();
        // The observer is bound to the view lifecycle, so results arriving after the view is
        // destroyed are not delivered.
        tmdbFragment.userViewModel.sendRequest(pedidoRequest).observe(
                tmdbFragment.getViewLifecycleOwner(), new DataObserver(tmdbFragment, 4)
        );
    }

}
