/*
 * Runs the account page. On each resume it reads the stored user. Without an id it shows the login
 * form. With an id it shows the user's name and asks userViewModel for the account, whose result
 * goes to a ResultCallback. registerMode and showMode switch the form between login and register.
 * submit shows progressDialog and sends one of the two requests, whose result goes to a
 * ResponseActionListener. Taps on a list item go to adManager.a along with a HomeVideoAdCallback
 * for that video.
 */
package com.zenridex.trablido.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.LiveData;

import com.zenridex.trablido.R;
import com.zenridex.trablido.ResultCallback;
import com.zenridex.trablido.data.model.User;
import com.zenridex.trablido.data.model.Video;
import com.zenridex.trablido.data.response.UserResponse;
import com.zenridex.trablido.databinding.AccountFragmentBinding;
import com.zenridex.trablido.ui.activity.ActionClickListener;
import com.zenridex.trablido.ui.activity.MenuClickListener;
import com.zenridex.trablido.ui.activity.PlayOrExitClickListener;
import com.zenridex.trablido.ui.activity.ResponseActionListener;
import com.zenridex.trablido.ui.activity.ToolbarClickListener;
import com.zenridex.trablido.ui.dialog.ProgressDialog;
import com.zenridex.trablido.ui.tools.ItemClickListener;
import com.zenridex.trablido.ui.tools.ViewManager;
import com.zenridex.trablido.ui.tools.utils.ConfigUtils;
import com.zenridex.trablido.ui.tools.utils.UserUtils;
import com.zenridex.trablido.ui.viewmodel.UserViewModel;

import java.util.Arrays;
import java.util.List;

/**
 * The account page: logged out, the login form, which turns into the register form; logged in,
 * the user's points and lists.
 */
public class AccountFragment extends AccountHiltFragment<AccountFragmentBinding> implements ItemClickListener {

    public UserViewModel userViewModel;
    public br.kleberf65.androidutils.ads.a adManager;
    public UserUtils userUtils;
    public ConfigUtils configUtils;
    public ProgressDialog progressDialog;
    public List<EditText> editTexts;
    /**
     * False shows the login form and true shows the register form with its email field. showMode
     * renders the current mode, and resetEditState sets it back to false.
     */
    public boolean registerMode;

    @Override
    public AccountFragmentBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return AccountFragmentBinding.inflate(inflater, container);
    }

    @Override
    public ViewManager createViewManager() {
        // viewLoading and viewNotFound come from the binding, which onCreateView inflates just
        // before calling this.
        return new ViewManager(binding.viewLoading, binding.viewNotFound);
    }

    @Override
    public void setupViews(View view, Bundle savedInstanceState) {
        // Made here, once the fragment is attached, because they need its context and its
        // activity.
        configUtils = ConfigUtils.getInstance(requireContext());
        progressDialog = new ProgressDialog(requireActivity());
        editTexts = Arrays.asList(binding.editUsername, binding.editEmail, binding.editPassword);
        binding.btnLogin.setOnClickListener(v -> submit());
        // Switching between the two forms does not clear what was already typed.
        binding.textRegister.setOnClickListener(v -> {
            registerMode = !registerMode;
            showMode();
        });
        binding.btnLogout.setOnClickListener(new PlayOrExitClickListener(this, 1));
        binding.favoritesTitle.setOnClickListener(new MenuClickListener(this, 2));
        binding.myListTitle.setOnClickListener(new ToolbarClickListener(this, 1));
        binding.viewedTitle.setOnClickListener(new ActionClickListener(this, 2));
    }

    /**
     * The pager resumes the page each time it becomes the current one: the account is loaded again.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateUserViews();
    }

    /**
     * Shows the form when logged out; the user and their lists, loaded again, when logged in.
     */
    public void updateUserViews() {
        User user = userUtils.getUser();
        // An empty or null id means nobody is logged in.
        boolean logged = !TextUtils.isEmpty(user.getId());
        binding.loginLayout.setVisibility(logged ? View.GONE : View.VISIBLE);
        binding.userLayout.setVisibility(logged ? View.VISIBLE : View.GONE);
        // A not-found view left over from an earlier load is hidden before the new state is shown.
        viewManager.hideNotFound();
        if (logged) {
            binding.textName.setText(user.getDisplayName());
            viewManager.showLoading();
            // Observed with the view's lifecycle owner, so the callback stops once the view is
            // destroyed. A new observer is added on every resume.
            userViewModel.getAccount(user.getId()).observe(getViewLifecycleOwner(), new ResultCallback(this, 0));
        } else {
            // When logged out nothing is loaded, so the loading view is hidden.
            viewManager.hideLoading();
            showMode();
        }
    }

    /**
     * Back to the login form after a login or a register.
     */
    public void resetEditState() {
        registerMode = false;
        showMode();
    }

    public void showMode() {
        binding.editEmail.setVisibility(registerMode ? View.VISIBLE : View.GONE);
        binding.btnLogin.setText(registerMode ? R.string.register : R.string.login);
        binding.textRegister.setText(registerMode ? R.string.have_account : R.string.create_account);
    }

    public void submit() {
        // The username and email are trimmed, but the password is kept as typed, so spaces in it
        // count.
        String username = binding.editUsername.getText().toString().trim();
        String email = binding.editEmail.getText().toString().trim();
        String password = binding.editPassword.getText().toString();
        // Email is required only when registering. A login with a username and password but no
        // email goes ahead, while a register without an email shows the fill-fields message.
        if (username.isEmpty() || password.isEmpty() || (registerMode && email.isEmpty())) {
            showMessage(getString(R.string.fill_fields));
            return;
        }
        // The user cannot cancel progressDialog, so it stays on screen until code dismisses it.
        progressDialog.show();
        LiveData<UserResponse> result = registerMode ? userViewModel.register(username, email, password)
                : userViewModel.login(username, password);
        result.observe(getViewLifecycleOwner(), new ResponseActionListener(this, 1));
    }

    @Override
    public void onItemClick(Object item, int position) {
        // item must be a Video, or the cast throws ClassCastException.
        adManager.a(new HomeVideoAdCallback(this, (Video) item));
    }
}
