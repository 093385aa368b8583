/*
 * Dispatches a click by the action code given at construction: 0 starts a download on a
 * DetailsActivity, 1 loads the next page of a ListActivity, and any other code opens the favorites
 * list from an AccountFragment. Each branch casts the target unchecked, so the code and the target
 * type must agree.
 */
package com.zenridex.trablido.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.zenridex.trablido.R;
import com.zenridex.trablido.data.enums.ActionType;
import com.zenridex.trablido.ui.fragment.AccountFragment;

public final class MenuClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MenuClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DetailsActivity detailsActivity = (DetailsActivity) this.target;
                detailsActivity.startAction(ActionType.DOWNLOAD);
                return;
            case 1:
                ListActivity listActivity = (ListActivity) this.target;
                // Incrementing first means loadData runs with the page already raised by one, for
                // example from 2 to 3.
                listActivity.page++;
                listActivity.loadData();
                return;
            default:
                AccountFragment accountFragment = (AccountFragment) this.target;
                Bundle bundle = new Bundle();
                bundle.putString("key-list-title", accountFragment.getString(R.string.favorites));
                bundle.putString("key-list-type", "account");
                // These keys match the ones ToolbarClickListener uses for the my-list entry; only
                // the title and the list id differ.
                bundle.putString("ley-list-id", "favoritos");
                accountFragment.openActivity(bundle, ListActivity.class);
                return;
        }
    }
}
