/*
 * Shows the user's requests in a paged list with pull-to-refresh. setupViews builds the adapter,
 * divider, refresh and endless-scroll listeners, then loads page 1. Each loadRequests call fetches
 * one page into a fresh LiveData that responseObserver watches. The observer replaces the list
 * when refreshing is set and appends the page otherwise. It then toggles the not-found state and
 * clears the refresh and loading indicators. refreshing must be set before a refresh load, and the
 * observer resets it after every response.
 */
package com.zenridex.trablido.ui.fragment;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenridex.trablido.R;
import com.zenridex.trablido.data.repository.PedidosCallback;
import com.zenridex.trablido.data.repository.UserRepository;
import com.zenridex.trablido.data.response.PedidosResponse;
import com.zenridex.trablido.databinding.ErrorStateBinding;
import com.zenridex.trablido.databinding.RefreshListBinding;
import com.zenridex.trablido.ui.adapter.PedidosAdapter;
import com.zenridex.trablido.ui.dialog.ProgressDialog;
import com.zenridex.trablido.ui.tools.EndlessRecyclerViewListener;
import com.zenridex.trablido.ui.tools.ViewManager;
import com.zenridex.trablido.ui.viewmodel.UserViewModel;
import com.zenridex.trablido.ListSelectionListener;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

public class SolicitedRequestFragment extends SolicitedRequestHiltFragment<RefreshListBinding> {

    public static final int DEFAULT_VALUE = 0;

    public PedidosAdapter requestAdapter;

    public ProgressDialog progressDialog;

    public UserViewModel userViewModel;

    /**
     * Chooses replace over append in responseObserver, and is cleared after any response, whether
     * it succeeded or not.
     */
    public boolean refreshing = false;

    @Override
    public ViewManager createViewManager() {
        return new ViewManager(binding.viewLoading, binding.viewNotFound);
    }

    @Override
    public void setupViews(View view, Bundle savedInstanceState) {

        this.progressDialog = new ProgressDialog(requireActivity());
        this.binding.refreshLayout.setOnRefreshListener(new ListSelectionListener(this, 2));

        this.requestAdapter = new PedidosAdapter(new ListSelectionListener(this, 2));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);

        // Tints the divider drawable gray
        if (itemDecoration.getDrawable() != null) {
            // DividerItemDecoration takes its drawable from the theme's listDivider attribute,
            // which can be missing, hence the null check; SRC_IN keeps the drawable's shape and
            // paints it gray.
            int dividerColor = ContextCompat.getColor(requireContext(), android.R.color.darker_gray);
            itemDecoration.getDrawable().setColorFilter(new PorterDuffColorFilter(dividerColor, PorterDuff.Mode.SRC_IN));
        }
        this.binding.recyclerView.addItemDecoration(itemDecoration);

        this.binding.recyclerView.addOnScrollListener(new EndlessRecyclerViewListener(new ClickAction(this, 1), 1));
        this.binding.recyclerView.setAdapter(this.requestAdapter);

        // Pages start at 1 here; this first load runs with refreshing false, so its rows are
        // appended to the empty adapter.
        this.loadRequests(1);
    }

    public final void loadRequests(int page){
        UserRepository repository = userViewModel.userRepository;
        // A new LiveData per page; each observer is bound to the view lifecycle, so all of them
        // are dropped when the view is destroyed.
        androidx.lifecycle.MutableLiveData result = new androidx.lifecycle.MutableLiveData<>();
        repository.apiService.fetchPedidos(page).enqueue(new PedidosCallback(repository, result));
        // getViewLifecycleOwner throws IllegalStateException if this is called when the fragment
        // has no view.
        result.observe(getViewLifecycleOwner(), responseObserver);
    }

    /**
     * Runs on the main thread for each page's response; response is used without a null check.
     */
    public final androidx.lifecycle.Observer<PedidosResponse> responseObserver = (PedidosResponse response) -> {
        if (response.isSuccess()) {
            if(refreshing) {
                // Replaces the whole list with this one page, so rows from pages loaded earlier
                // disappear; notifyDataSetChanged then rebinds every row.
                this.requestAdapter.items = response.getPedidos();
                this.requestAdapter.notifyDataSetChanged();
            }
            else this.requestAdapter.addItems(response.getPedidos());
        }

        // Checked even on failure: a failed first load leaves 0 items and shows the not-found
        // view, while a failed later page keeps the rows already shown.
        if(requestAdapter.getItemCount() == 0)
            viewManager.showNotFound();
        else viewManager.hideNotFound();

        // Reset after every response so the next page appends unless a new refresh sets it again.
        refreshing = false;
        binding.refreshLayout.setRefreshing(false);
        viewManager.hideLoading();
    };

    public RefreshListBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_request_solicited, container, false);
        // As each lookup succeeds, missingId moves to the next id, so the exception names the
        // first view not found.
        int missingId = R.id.rv_videos;
        RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rv_videos);
        if (recyclerView != null) {
            // The root is the SwipeRefreshLayout itself, so it is passed both as root and as
            // refreshLayout; the cast throws ClassCastException if the layout root is another
            // type.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view;
            missingId = R.id.view_loading;
            View loadingLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_loading);
            if (loadingLayout != null) {
                com.zenridex.trablido.databinding.ViewLoadingBinding loadingView = new com.zenridex.trablido.databinding.ViewLoadingBinding((RelativeLayout) loadingLayout);
                missingId = R.id.view_not_found;
                View notFoundView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_not_found);
                if (notFoundView != null) {
                    ErrorStateBinding notFoundBinding = ErrorStateBinding.bind(notFoundView);
                    return new RefreshListBinding(refreshLayout, recyclerView, refreshLayout, loadingView, notFoundBinding);
                }
            }
        }

        // getResourceName gives the package:type/name form of the missing id for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
