package com.zenridex.trablido.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenridex.trablido.MainActivity;
import com.zenridex.trablido.R;
import com.zenridex.trablido.data.model.Config;
import com.zenridex.trablido.data.model.IPJson;
import com.zenridex.trablido.data.repository.AppRepository;
import com.zenridex.trablido.data.repository.ConfigCallback;
import com.zenridex.trablido.databinding.TitleBinding;
import com.zenridex.trablido.ui.tools.utils.AppUtils;
import com.zenridex.trablido.ui.tools.utils.ConfigUtils;
import com.zenridex.trablido.ui.viewmodel.HomePageViewModel;

/**
 * Launch screen. It opens MainActivity only once the IP lookup delivers a value, then finishes.
 */
@SuppressLint("CustomSplashScreen")
public class SplashActivity extends HiltBaseActivity {

    public HomePageViewModel homeViewModel;
    public int countdownSeconds = 5;

    @Override
    public TitleBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        TextView textVersion = (TextView) androidx.appcompat.c.r(view, R.id.text_version);
        if (textVersion == null) {
            String resourceName = view.getResources().getResourceName(R.id.text_version);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new TitleBinding((RelativeLayout) view, textVersion);
    }

    @Override
    public void setUpUi() {
        ConfigUtils configUtils = ConfigUtils.getInstance(this);

        binding.textVersion.setText(
                getString(
                        R.string.version, AppUtils.getAppVersionName(this)));

        // homeViewModel must be set before setUpUi runs; it is read without a null check.
        AppRepository repository = homeViewModel.repository;
        androidx.lifecycle.p<IPJson> ipJsonData = new androidx.lifecycle.p<>();
        repository.apiService.getIpJson().enqueue(new ConfigCallback(repository, ipJsonData));

        // This observer is the only way out of the splash. If ipJsonData never receives a value,
        // the screen stays open.
        ipJsonData.observe(this, ipJson -> {
            boolean validUserAccess = AppUtils.isValidUserAccess(this, ipJson);

            boolean lock = AppUtils.forceTrailer(
                    this,
                    configUtils.getConfig().getValidation().getForceTrailerVersionName(),
                    configUtils.getConfig().getValidation().isForceTrailerEnabled());


            Config config = configUtils.getConfig();
            // Blur is on when access is not valid or the forced-trailer check returns true. The
            // flag is written back to the shared config before MainActivity starts.
            config.setBlurEnabled(!validUserAccess || lock);
            configUtils.setConfig(config);

            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            // Removes the splash from the back stack, so Back from MainActivity does not return
            // here.
            finish();

        });

    }
}
