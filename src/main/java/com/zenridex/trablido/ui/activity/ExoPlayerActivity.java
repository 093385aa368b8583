/*
 * Plays one video URL passed in the intent and, when the device and app config allow, runs in
 * picture-in-picture (PiP). setupViews builds the error layout, reads retry settings from
 * ConfigUtils and the title, subtitle, next-episode id and URL extras, configures the player view,
 * and hands it the URL last. PiP is gated on API level O plus the config's isPipEnabled flag:
 * setupViews then creates the params builder and registers a "finish_activity" receiver, which
 * onDestroy unregisters. onUserLeaveHint enters PiP when the OS app-op also allows it. onStop then
 * releases the player and finishes the task.
 */
package com.zenridex.trablido.ui.activity;

import android.app.AppOpsManager;
import android.app.PictureInPictureParams;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Process;
import android.util.Rational;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenridex.trablido.R;
import com.zenridex.trablido.databinding.MessageBinding;
import com.zenridex.trablido.databinding.PlayerBinding;
import com.zenridex.trablido.ui.tools.utils.ConfigUtils;
import com.zenridex.trablido.ui.tools.utils.EpisodesUtils;
import com.zenridex.trablido.ui.viewmodel.RecentsViewModel;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.material.button.MaterialButton;
import com.klapps.playerview.widget.KlPlayerView;

public class ExoPlayerActivity extends ExoPlayerBaseActivity<PlayerBinding> {

    public static final int DEFAULT_TRY_COUNT = 0;

    public ConfigUtils configUtils;

    public EpisodesUtils episodesUtils;

    public RecentsViewModel recentsViewModel;

    public PictureInPictureParams.Builder pipParamsBuilder;
    public MessageBinding errorBinding;
    public int tryCount;
    /**
     * Like tryCount, read from the config's validation block in setupViews.
     */
    public long retryDelay;
    public String nextEpisodeId;
    public String title;
    public String subtitle;
    public String url;
    public int retryAttempts;
    public FinishActivityReceiver finishReceiver;

    // Whether the user allows picture-in-picture for this app
    public final boolean isPipAllowed() {
        AppOpsManager appOpsManager = (AppOpsManager) getSystemService(APP_OPS_SERVICE);
        boolean allowed = false;
        // Below API O there is no PiP app-op, so the result stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From API Q the platform check is unsafeCheckOpNoThrow; checkOpNoThrow is kept
                // for O through P.
                allowed = appOpsManager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                        Process.myUid(), getPackageName()) == AppOpsManager.MODE_ALLOWED;
            } else {
                allowed = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                        Process.myUid(), getPackageName()) == AppOpsManager.MODE_ALLOWED;
            }
        }
        return allowed;
    }

    public final void enterPip() {
        // configUtils is only set in setupViews, so this and the other PiP-gated callbacks need
        // setupViews to have run first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && configUtils.getConfig().isPipEnabled()
                && pipParamsBuilder != null) {
            try {
                // The ratio comes from the player view's current size, for example 1920 by 1080
                // giving 16:9. A ratio outside the platform's accepted range makes
                // enterPictureInPictureMode throw IllegalArgumentException, which the catch
                // absorbs, so the activity stays full-screen.
                Rational rational = new Rational(
                        binding.player.getWidth(),
                        binding.player.getHeight());
                pipParamsBuilder.setAspectRatio(rational).build();
                enterPictureInPictureMode(pipParamsBuilder.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back never reaches super, so no default finish happens here. It only forwards to the
        // back-pressed dispatcher when the player view's A flag is false.
        if (!binding.player.A) {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onPause() {
        // The saved position and duration are read before playback is paused. Any exception is
        // swallowed so the pause still completes.
        super.onPause();
        KlPlayerView playerView = binding.player;
        try {
            SimpleExoPlayer player = playerView.w;
            if (player != null) {
                if (playerView.k && playerView.t_2 != null) {
                    playerView.u.b(new com.klapps.playerview.utils.a.a_2(player.getCurrentPosition(),
                            player.getDuration()), playerView.t_2);
                }
                player.setPlayWhenReady(false);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        // super is only called inside this gate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && configUtils.getConfig().isPipEnabled()) {
            super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);

            // Runs only when entering PiP, not when leaving it.
            if (isInPictureInPictureMode) {
                binding.player.c_3.d();
                if (binding.player.B) {
                    binding.player.c();
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after setupViews.
        binding.player.c();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Without PiP support the player survives a stop and is only paused by onPause. With it,
        // stopping ends playback and the activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && configUtils.getConfig().isPipEnabled()
                && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            binding.player.e();
            KlPlayerView playerView = binding.player;
            try {
                SimpleExoPlayer player = playerView.w;
                if (player != null) {
                    // c_3 is cleared before the player is released. It is not reset anywhere
                    // else in this class.
                    playerView.c_3 = null;
                    player.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Also removes the task from recents, so no stale PiP task stays listed.
            finishAndRemoveTask();
        }
    }

    @Override
    public void onDestroy() {
        // The receiver only exists when setupViews took the PiP branch.
        if (finishReceiver != null) {
            unregisterReceiver(finishReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Needs both the app's own config flag and the user's system-level PiP permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && configUtils.getConfig().isPipEnabled()) {

            if (isPipAllowed()) {
                enterPip();
            }
        }
    }

    @Override
    public PlayerBinding inflateBinding() {
        // Inflated with no parent. The root must be a ConstraintLayout for the cast below.
        View view = getLayoutInflater().inflate(R.layout.activity_exo_player, null, false);
        KlPlayerView playerView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.player_view);
        if (playerView == null) {
            String resourceName = view.getResources().getResourceName(R.id.player_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new PlayerBinding((ConstraintLayout) view, playerView);
    }

    @Override
    public void setupViews() {

        View errorView = getLayoutInflater().inflate(R.layout.layout_player_error, null, false);
        // id records which child is being looked up, so the throw at the end names the first
        // missing one. For example, if btn_retry is found but text_whops is not, id is text_whops.
        int id = R.id.btn_retry;
        MaterialButton retryButton = androidx.viewbinding.ViewBindings.findChildViewById(errorView, R.id.btn_retry);
        if (retryButton != null) {
            id = R.id.text_whops;
            TextView whopsView = androidx.viewbinding.ViewBindings.findChildViewById(errorView, R.id.text_whops);
            if (whopsView != null) {
                id = R.id.tv_message;
                TextView messageView = androidx.viewbinding.ViewBindings.findChildViewById(errorView, R.id.tv_message);
                if (messageView != null) {
                    errorBinding = new MessageBinding((LinearLayout) errorView, retryButton, messageView, whopsView);

                    configUtils = ConfigUtils.getInstance(this);
                    tryCount = configUtils.getConfig().getValidation().getTryCount();
                    retryDelay = configUtils.getConfig().getValidation().getDelayTryLoading();

                    nextEpisodeId = getIntent().getStringExtra("player-next-episode-id");
                    title = getIntent().getStringExtra("player-title");
                    subtitle = getIntent().getStringExtra("player-subtitle");
                    url = getIntent().getStringExtra("player-url");

                    // Without PiP, d_3.g on the player view is hidden.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && configUtils.getConfig().isPipEnabled()) {
                        pipParamsBuilder = new PictureInPictureParams.Builder();
                        finishReceiver = new FinishActivityReceiver(this);
                        registerReceiver(finishReceiver, new IntentFilter("finish_activity"));
                    } else {
                        binding.player.d_3.g.setVisibility(View.GONE);
                    }

                    // episodesUtils is not assigned in this class and must be non-null here.
                    boolean isNextEnabled = !episodesUtils.isLastEpisode();
                    binding.player.setNextVideoEnabled(isNextEnabled);
                    binding.player.setPreferencesEnabled(true);
                    // The key is title and subtitle joined with no separator, for example "Show"
                    // and "Ep 2" give "ShowEp 2". Both extras must be present or concat throws
                    // NullPointerException.
                    binding.player.setPreferencesKey(title.concat(subtitle));

                    binding.player.setTitleHeader(title);
                    binding.player.setSubtitleHeader(subtitle);
                    binding.player.setErrorView(errorBinding.rootView);

                    binding.player.setPlayerCallback(new PlayerRetryListener(this));
                    // The URL is set only after the headers, error view and callback are in place.
                    binding.player.setDataSource(url);
                    return;
                }
            }
        }
        String resourceName = errorView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
