/*
 * Stand-in for the player library's view (com.klapps.playerview, not served by any registry). A
 * video renderer is not rebuilt here: the view keeps the members the player screen calls, with a
 * plain header of title, subtitle, next and picture-in-picture buttons, and hands the URL to
 * ExoPlayer. A source that fails to load is reported to the callback.
 */
package com.klapps.playerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class KlPlayerView extends FrameLayout {

    /**
     * Told when the source failed to play; errorView is the view set with setErrorView.
     */
    public interface f {
        void onError(View errorView);
    }

    /**
     * The header over the video.
     */
    public static class Controls extends LinearLayout {
        public final TextView title;
        public final TextView subtitle;
        public final Button next;
        /**
         * The picture-in-picture button.
         */
        public final Button g;

        public Controls(Context context) {
            super(context);
            title = new TextView(context);
            subtitle = new TextView(context);
            next = new Button(context);
            next.setText("Próximo");
            g = new Button(context);
            g.setText("PiP");
            addView(title);
            addView(subtitle);
            addView(next);
            addView(g);
        }

        /**
         * Hides the header.
         */
        public void d() {
            setVisibility(GONE);
        }
    }

    /**
     * While true the controls are locked and Back is ignored.
     */
    public boolean A;
    /**
     * Whether the video was playing when picture-in-picture began.
     */
    public boolean B;
    /**
     * Whether the position is remembered under t_2.
     */
    public boolean k;
    public String t_2;
    public final com.klapps.playerview.utils.a u;
    public SimpleExoPlayer w;
    public Controls c_3;
    public final Controls d_3;
    public View errorView;
    public f callback;
    public String url;

    public KlPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        u = new com.klapps.playerview.utils.a(context);
        d_3 = new Controls(context);
        c_3 = d_3;
        addView(d_3);
    }

    public void setNextVideoEnabled(boolean enabled) {
        d_3.next.setEnabled(enabled);
    }

    public void setPreferencesEnabled(boolean enabled) {
        k = enabled;
    }

    public void setPreferencesKey(String key) {
        t_2 = key;
    }

    public void setTitleHeader(String title) {
        d_3.title.setText(title);
    }

    public void setSubtitleHeader(String subtitle) {
        d_3.subtitle.setText(subtitle);
    }

    public void setErrorView(View view) {
        errorView = view;
        view.setVisibility(GONE);
        addView(view);
    }

    public void setPlayerCallback(f callback) {
        this.callback = callback;
    }

    /**
     * Plays the URL, from the remembered position when there is one.
     */
    public void setDataSource(String url) {
        this.url = url;
        if (w == null) {
            w = new SimpleExoPlayer.Builder(getContext()).build();
            w.addListener(new Player.Listener() {
                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    if (callback != null) {
                        callback.onError(errorView);
                    }
                }
            });
        }
        w.setMediaItem(MediaItem.fromUri(url), k && t_2 != null ? u.a(t_2) : 0L);
        w.prepare();
        w.setPlayWhenReady(true);
    }

    /**
     * Plays again.
     */
    public void c() {
        if (w != null) {
            w.setPlayWhenReady(true);
        }
    }

    /**
     * Stops playing.
     */
    public void e() {
        if (w != null) {
            w.stop();
        }
    }
}
