/*
 * Retries playback after player errors. Each onError call stores the error view and posts
 * retryTask after the activity's retryDelay, and a retry that fails again comes back through
 * onError. The loop therefore runs until retryAttempts passes tryCount. The task then shows the
 * error view and fills the activity's error binding from the config's player message.
 */
package com.zenridex.trablido.ui.activity;

import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.zenridex.trablido.data.model.AppMessage;
import com.zenridex.trablido.ui.tools.utils.ConfigUtils;
import com.klapps.playerview.widget.KlPlayerView;

public class PlayerRetryListener implements KlPlayerView.f {

    public final ExoPlayerActivity activity;
    public View errorLayout;
    public final Handler handler;
    public final Runnable retryTask;


    public PlayerRetryListener(ExoPlayerActivity activity) {
        this.activity = activity;
        this.errorLayout = null;
        // The no-argument Handler binds to the looper of the thread that constructs it. The task
        // changes views, so this listener must be built on the main thread.
        this.handler = new Handler();
        this.retryTask = new Runnable() {
            @Override
            public void run() {
                // Pre-increment counts attempts. With tryCount 3 and retryAttempts 0, runs one
                // to three reload the source and the fourth shows the error.
                if (++activity.retryAttempts <= activity.tryCount) {
                    activity.binding.player.setDataSource(activity.url);
                } else {
                    if (errorLayout != null) {
                        errorLayout.setVisibility(View.VISIBLE);
                    }

                    AppMessage message = ConfigUtils.getInstance(activity).getConfig().getPlayerMessage();
                    activity.errorBinding.titleView.setText(Html.fromHtml(message.getTitle()));
                    activity.errorBinding.messageView.setText(Html.fromHtml(message.getMessage()));
                    activity.errorBinding.actionButton.setText(message.getActionTitle());
                    activity.errorBinding.actionButton.setOnClickListener(new PlayerMessageListener(
                            activity,
                            message,
                            0));

                    // The action button is hidden when the message title is empty. For example, a
                    // blank title gives GONE even if an action title is set.
                    int visibility = (TextUtils.isEmpty(message.getTitle()))
                            ? View.GONE
                            : View.VISIBLE;

                    activity.errorBinding.actionButton.setVisibility(visibility);

                    // Drops any retry still queued, so no reload starts after the error is shown.
                    handler.removeCallbacks(retryTask);
                }
            }
        };
    }

    /**
     * The player could not play the source: it is tried again after the config's delay.
     */
    @Override
    public void onError(View errorView) {
        errorLayout = errorView;
        handler.postDelayed(retryTask, activity.retryDelay);
    }
}
