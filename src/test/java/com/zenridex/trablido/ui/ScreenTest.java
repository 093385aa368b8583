/*
 * Helpers for UI tests that wait on Robolectric's main looper: finding a laid-out row, counting a
 * list's items, taking the next started activity and fetching a pager page by tag. Each of them
 * polls through AppTest's await until its condition holds.
 */
package com.zenridex.trablido.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenridex.trablido.AppTest;
import com.zenridex.trablido.MainActivity;

import java.time.Duration;

/**
 * Reads and clicks the app's lists as a user would: rows are there once the list is laid out.
 */
public abstract class ScreenTest extends AppTest {

    static View row(RecyclerView list, int position) {
        await(() -> {
            // Each poll moves the looper clock on by 50 ms so that pending layout and posts run; a
            // holder exists only once its position is laid out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int count(RecyclerView list) {
        // Gives -1 when there is no adapter yet, so that it can be told apart from an empty list's
        // 0.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    static Intent started(Activity from) {
        // peek leaves the intent in place, so the get below returns the same one.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    static <T> T page(MainActivity main, int position) {
        // The tag is "f" plus the position, for example "f1" for position 1; the unchecked cast
        // fails at the caller if the fragment has another type.
        await(() -> main.getSupportFragmentManager().findFragmentByTag("f" + position) != null);
        return (T) main.getSupportFragmentManager().findFragmentByTag("f" + position);
    }
}
