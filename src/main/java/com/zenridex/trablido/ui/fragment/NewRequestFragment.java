/*
 * Screen for asking for more points: it shows a configurable message, wires the search and
 * request-points buttons, and hooks two callbacks into the rewarded ad object. setupViews runs
 * once the binding exists, sets the message, then calls setupListeners. setupListeners registers
 * click handlers and the ad callbacks, starts an ad load and observes the view model's loading
 * state. One callback posts a points request for the current user and hands the answer to
 * DelegatingCallback; the other shows a loading toast and loads ads again. userViewModel,
 * userUtils and rewardedAd are read without null checks, so they must be set before setupViews.
 */
package com.zenridex.trablido.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenridex.trablido.R;
import com.zenridex.trablido.data.repository.RequestPointsCallback;
import com.zenridex.trablido.data.repository.UserRepository;
import com.zenridex.trablido.databinding.ErrorStateBinding;
import com.zenridex.trablido.databinding.SearchBinding;
import com.zenridex.trablido.ui.activity.DelegatingCallback;
import com.zenridex.trablido.ui.tools.ViewManager;
import com.zenridex.trablido.ui.tools.utils.ConfigUtils;
import com.zenridex.trablido.ui.tools.utils.ToastUtils;
import com.zenridex.trablido.ui.tools.utils.UserUtils;
import com.zenridex.trablido.ui.viewmodel.UserViewModel;
import com.google.android.material.button.MaterialButton;

public class NewRequestFragment extends NewRequestHiltFragment<SearchBinding> {

    public static final int DEFAULT_VALUE = 0;

    public br.kleberf65.androidutils.ads.rewarded.e rewardedAd;

    public UserViewModel userViewModel;

    public UserUtils userUtils;

    public void setupListeners() {
        this.binding.btnSearch.setOnClickListener(new SearchClickListener(this));

        // The first callback posts a points request, whose answer reloads the user; the second
        // shows a loading message and calls loadAds again.
        rewardedAd.a(new br.kleberf65.androidutils.ads.rewarded.f() {
            @Override
            public void a() {
                NewRequestFragment fragment = NewRequestFragment.this;
                // If getUser() returns null, this line throws a NullPointerException.
                String id = fragment.userUtils.getUser().getId();
                UserRepository repository = fragment.userViewModel.userRepository;
                // A new LiveData is made for every request. RequestPointsCallback gets the
                // repository and this LiveData, and DelegatingCallback observes it.
                androidx.lifecycle.MutableLiveData result = new androidx.lifecycle.MutableLiveData<>();
                repository.apiService.postPoints(id).enqueue(new RequestPointsCallback(repository, result));
                // getViewLifecycleOwner throws IllegalStateException if this runs after the
                // fragment's view is gone; while the view lives, the observer is removed on its
                // destroy.
                result.observe(fragment.getViewLifecycleOwner(), new DelegatingCallback(fragment));
            }

            @Override
            public void b() {
                // requireContext throws IllegalStateException if this runs while the fragment is
                // detached.
                ToastUtils.showMessage(requireContext(), NewRequestFragment.this.getString(R.string.loading_ads));
                rewardedAd.loadAds();
            }
        });
        // Starts the first load only after both callbacks are passed in.
        this.rewardedAd.loadAds();

        this.binding.btnRequestPoints.setOnClickListener(new RequestPointsClickListener(this, 1));
        // Uses the view lifecycle owner, so this must run after the view exists; setupViews is its
        // only caller.
        this.userViewModel.loading.observe(getViewLifecycleOwner(), new UserDataHandler(this));
    }

    @Override
    public ViewManager createViewManager() {
        return new ViewManager(binding.viewLoading, binding.viewNotFound);
    }

    @Override
    public void setupViews(View view, Bundle savedInstanceState) {
        // TextUtils.isEmpty covers both null and "", so either case falls back to the bundled
        // pedido_message string.
        String requestMessage = ConfigUtils.getInstance(requireContext()).getConfig().getRequestMessage();
        if(TextUtils.isEmpty(requestMessage))
            requestMessage = getString(R.string.pedido_message);
        // The message may hold HTML markup, which fromHtml turns into styled text for the
        // TextView.
        this.binding.text.setText(Html.fromHtml(requestMessage));
        this.setupListeners();
    }

    public SearchBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_new_request, container, false);
        // missingId is moved to each id just before that id is looked up, so a failed lookup
        // leaves it naming that view; for example, if btn_search is absent, missingId is
        // R.id.btn_search when the chain exits.
        int missingId = R.id.btn_request_points;
        MaterialButton requestPointsButton = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_request_points);
        if (requestPointsButton != null) {
            missingId = R.id.btn_search;
            MaterialButton searchButton = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_search);
            if (searchButton != null) {
                missingId = R.id.edt_query;
                EditText queryEdit = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.edt_query);
                if (queryEdit != null) {
                    missingId = R.id.text;
                    TextView messageText = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text);
                    if (messageText != null) {
                        missingId = R.id.view_loading;
                        View loadingLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_loading);
                        if (loadingLayout != null) {
                            // The included loading layout is cast to RelativeLayout, so its root
                            // must be one or a ClassCastException is thrown.
                            com.zenridex.trablido.databinding.ViewLoadingBinding loadingView = new com.zenridex.trablido.databinding.ViewLoadingBinding((RelativeLayout) loadingLayout);
                            missingId = R.id.view_not_found;
                            View notFoundView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_not_found);
                            if (notFoundView != null) {
                                ErrorStateBinding notFoundBinding = ErrorStateBinding.bind(notFoundView);
                                return new SearchBinding((RelativeLayout) view, requestPointsButton, searchButton,
                                        queryEdit, messageText, loadingView, notFoundBinding);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
