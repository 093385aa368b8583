/*
 * Each change this observer receives starts a fresh points fetch for the fragment's current user:
 * it shows the loading view, queues the request and routes the result through a new LiveData to
 * UserObserver.
 */
package com.zenridex.trablido.ui.fragment;

import com.zenridex.trablido.data.repository.UserCallback;
import com.zenridex.trablido.data.repository.UserRepository;

import java.util.Objects;

/**
 * Reloads the user of a NewRequestFragment when its view model reports a change.
 */
public final class UserDataHandler implements androidx.lifecycle.Observer {

	public final Object target;

    public UserDataHandler(Object target) {
        this.target = target;
    }

    @Override
    public void onChanged(Object loading) {
        // The value passed in is never read; target must be a NewRequestFragment or this cast
        // throws ClassCastException.
        var fragment = (NewRequestFragment) target;
        fragment.viewManager.showLoading();
        String id = fragment.userUtils.getUser().getId();
        UserRepository repository = fragment.userViewModel.userRepository;
        Objects.requireNonNull(repository);
        androidx.lifecycle.MutableLiveData userData = new androidx.lifecycle.MutableLiveData<>();
        repository.apiService.fetchPoints(id).enqueue(new UserCallback(repository, userData));
        userData.observe(fragment.getViewLifecycleOwner(), new UserObserver(fragment));
    }
}
