/*
 * Handles a click in one of three ways chosen by kind, casting target to the screen that kind
 * expects. A kind of 0 starts a CAST action on a DetailsActivity, and 1 moves a ListActivity back
 * one page and reloads it. Any other value makes an AccountFragment open a ListActivity for the
 * viewed list.
 */
package com.zenridex.trablido.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.zenridex.trablido.R;
import com.zenridex.trablido.data.enums.ActionType;
import com.zenridex.trablido.ui.fragment.AccountFragment;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. It must match target's real class, or the cast in that branch
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {
                DetailsActivity detailsActivity = (DetailsActivity) this.target;
                detailsActivity.startAction(ActionType.CAST);
            }
            case 1 -> {
                ListActivity listActivity = (ListActivity) this.target;
                listActivity.page--;
                listActivity.loadData();
            }
            default -> {
                AccountFragment accountFragment = (AccountFragment) this.target;

                Bundle bundle = new Bundle();
                bundle.putString("key-list-title", accountFragment.getString(R.string.viewed));
                bundle.putString("key-list-type",
                        "account");
                bundle.putString("ley-list-id", "vistos");
                accountFragment.openActivity(bundle, ListActivity.class);
            }
        }
    }
}
