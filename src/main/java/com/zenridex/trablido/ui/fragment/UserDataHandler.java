package com.zenridex.trablido.ui.fragment;

import android.database.sqlite.SQLiteDatabase;

import com.zenridex.trablido.data.repository.UserCallback;
import com.zenridex.trablido.data.repository.UserRepository;
import com.zenridex.trablido.ui.viewmodel.UserViewModel;

import java.util.Objects;

/**
 * One handler for several callbacks. target must be a SQL string for apply and a
 * NewRequestFragment for c; the wrong pairing throws ClassCastException.
 */
public final class UserDataHandler implements androidx.lifecycle.q,
  com.google.android.datatransport.runtime.scheduling.persistence.j.b, com.google.android.exoplayer2.c0.e {

	public final Object target;

    public UserDataHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object obj) {
        String sql = (String) target;
        SQLiteDatabase db = (SQLiteDatabase) obj;
        com.google.android.datatransport.b unused = com.google.android.datatransport.runtime.scheduling.persistence.j.g;
        db.compileStatement(sql).execute();
        // After the target SQL runs, events with 16 or more attempts are deleted on the same
        // database.
        db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        return null;
    }

    @Override
    public void c(Object obj) {
        var fragment = (NewRequestFragment) target;
        var isRegistered = (Boolean) obj;
        int unused = NewRequestFragment.DEFAULT_INDEX;
        fragment.viewManager.showLoading();
        UserViewModel viewModel = fragment.userViewModel;
        // getUser() must return a user here, or this throws NullPointerException before any
        // request.
        String id = fragment.userUtils.getUser().getId();
        UserRepository repository = viewModel.repository;
        Objects.requireNonNull(repository);
        androidx.lifecycle.p userData = new androidx.lifecycle.p<>();
        repository.api.getUser(id).E(new UserCallback(repository, userData));
        userData.d(fragment.I(), new androidx.core.view.inputmethod.b(fragment));
    }
}
