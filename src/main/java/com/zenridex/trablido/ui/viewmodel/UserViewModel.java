/*
 * Account calls for screens. Each method makes a fresh MutableLiveData, starts an asynchronous
 * request through the repository's API service with a callback that holds that LiveData, and
 * returns the LiveData at once. Observers see no value until the callback posts the answer. Every
 * call returns its own LiveData, so a repeated login does not reuse the earlier result.
 */
package com.zenridex.trablido.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenridex.trablido.data.model.PedidoRequest;
import com.zenridex.trablido.data.repository.AccountCallback;
import com.zenridex.trablido.data.repository.RequestPointsCallback;
import com.zenridex.trablido.data.repository.UserCallback;
import com.zenridex.trablido.data.repository.UserRepository;
import com.zenridex.trablido.data.response.AccountResponse;
import com.zenridex.trablido.data.response.PointsResponse;
import com.zenridex.trablido.data.response.UserResponse;

public class UserViewModel extends ViewModel {

    public final UserRepository userRepository;

    /**
     * Set to true when a rewarded ad has paid points, so the screens reload the user.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public UserViewModel(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    public LiveData<UserResponse> login(String username, String password) {
        MutableLiveData<UserResponse> result = new MutableLiveData<>();
        // The third argument goes out as null. UserCallback gets both the repository and the
        // result, and handles the answer.
        userRepository.apiService.login(username, password, null).enqueue(new UserCallback(userRepository, result));
        return result;
    }

    public LiveData<UserResponse> register(String username, String email, String password) {
        MutableLiveData<UserResponse> result = new MutableLiveData<>();
        // Same pattern as login, with the email added and the last argument again null.
        userRepository.apiService.register(username, email, password, null).enqueue(new UserCallback(userRepository, result));
        return result;
    }

    /**
     * The user's points and lists.
     */
    public LiveData<AccountResponse> getAccount(String userId) {
        MutableLiveData<AccountResponse> result = new MutableLiveData<>();
        // Only the user id is sent; the answer is delivered through AccountCallback.
        userRepository.apiService.fetchAccount(userId).enqueue(new AccountCallback(userRepository, result));
        return result;
    }

    /**
     * Sends a request for a title; the answer carries the server's message and the points left.
     */
    public LiveData<PointsResponse> sendRequest(PedidoRequest request) {
        MutableLiveData<PointsResponse> result = new MutableLiveData<>();
        // The request's fields are sent as separate arguments in this fixed order, each one as its
        // getter returns it.
        userRepository.apiService.createRequest(request.getNome(), request.getTmdb(), request.getPoster(),
                request.getTipo(), request.getYear(), request.getUserId())
                .enqueue(new RequestPointsCallback(userRepository, result));
        return result;
    }
}
