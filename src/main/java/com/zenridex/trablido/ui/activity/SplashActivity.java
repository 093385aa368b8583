package com.zenridex.trablido.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.zenridex.trablido.R;
import com.zenridex.trablido.data.model.IPJson;
import com.zenridex.trablido.data.repository.AppRepository;
import com.zenridex.trablido.data.repository.ConfigCallback;
import com.zenridex.trablido.data.repository.IpCallback;
import com.zenridex.trablido.data.response.ConfigResponse;
import com.zenridex.trablido.databinding.TitleBinding;
import com.zenridex.trablido.ui.tools.utils.AppUtils;
import com.zenridex.trablido.ui.tools.utils.ConfigUtils;
import com.zenridex.trablido.ui.tools.utils.ToastUtils;
import com.zenridex.trablido.ui.viewmodel.HomePageViewModel;

/**
 * Launch screen. It loads the app config, then looks the IP up; it opens MainActivity only once
 * the IP lookup delivers a value, then finishes.
 */
@SuppressLint("CustomSplashScreen")
public class SplashActivity extends SplashBaseActivity<TitleBinding> {

    public HomePageViewModel homeViewModel;
    public int countdownSeconds = 5;

    @Override
    public TitleBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        TextView textVersion = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_version);
        if (textVersion == null) {
            String resourceName = view.getResources().getResourceName(R.id.text_version);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new TitleBinding((RelativeLayout) view, textVersion);
    }

    @Override
    public void setupViews() {
        ConfigUtils configUtils = ConfigUtils.getInstance(this);

        binding.textView.setText(
                getString(
                        R.string.version, AppUtils.getAppVersionName(this)));

        // homeViewModel must be set before setupViews runs; it is read without a null check.
        AppRepository repository = homeViewModel.repository;
        // The config comes first: every screen reads it, and the access check reads its
        // validation.
        MutableLiveData<ConfigResponse> configData = new MutableLiveData<>();
        repository.appConfigApi.fetchAppConfig().enqueue(new ConfigCallback(repository, configData));
        configData.observe(this, configResponse -> {
            if (!configResponse.isSuccess()) {
                // Without a config the main screen cannot run, so the splash stays with a message.
                ToastUtils.showCenterAlert(this, getString(R.string.error_to_load_config));
                return;
            }
            configUtils.setConfig(configResponse.getConfig());
            MutableLiveData<IPJson> ipJsonData = new MutableLiveData<>();
            repository.jsonApi.fetchJson().enqueue(new IpCallback(repository, ipJsonData));
            // This observer is the only way out of the splash. If ipJsonData never receives a
            // value, the screen stays open.
            ipJsonData.observe(this, new SplashConfigObserver(this, configUtils));
        });
    }
}
