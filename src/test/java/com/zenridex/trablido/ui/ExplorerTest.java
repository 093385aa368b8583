package com.zenridex.trablido.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zenridex.trablido.MainActivity;
import com.zenridex.trablido.R;
import com.zenridex.trablido.data.model.Video;
import com.zenridex.trablido.databinding.HomeFragmentBinding;
import com.zenridex.trablido.ui.dialog.SelectItemDialog;
import com.zenridex.trablido.ui.fragment.ExplorerFragment;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;

public class ExplorerTest extends ScreenTest {

    /** Opens the picker behind the label and picks the row at this position. */
    static void pick(MainActivity main, View label, int position) {
        label.performClick();
        await(() -> main.getSupportFragmentManager().findFragmentByTag("ExplorerFilterFragment") != null);
        SelectItemDialog dialog = (SelectItemDialog) main.getSupportFragmentManager().findFragmentByTag("ExplorerFilterFragment");
        dialog.binding.recyclerView.scrollToPosition(position);
        row(dialog.binding.recyclerView, position).performClick();
        await(() -> main.getSupportFragmentManager().findFragmentByTag("ExplorerFilterFragment") == null);
    }

    static void shows(HomeFragmentBinding b, int videos, int back, int next) {
        await(() -> count(b.thirdList) == videos && b.contentView.getRoot().getVisibility() == View.GONE);
        assertEquals(back, b.titleView.getVisibility());
        assertEquals(next, b.subtitleView.getVisibility());
    }

    @Test
    public void typeYearAndPagesFilterTheVideos() {
        MainActivity main = startApp();
        main.binding.bottomNav.setSelectedItemId(R.id.nav_explorer);
        ExplorerFragment explorer = page(main, 1);
        HomeFragmentBinding b = (HomeFragmentBinding) explorer.binding;
        shows(b, 6, View.INVISIBLE, View.VISIBLE);

        pick(main, b.moreView, 1);
        assertEquals("Filmes", b.moreView.getText().toString());
        shows(b, 6, View.INVISIBLE, View.VISIBLE);
        b.subtitleView.performClick();
        shows(b, 4, View.VISIBLE, View.INVISIBLE);
        b.titleView.performClick();
        shows(b, 6, View.INVISIBLE, View.VISIBLE);

        b.subtitleView.performClick();
        shows(b, 4, View.VISIBLE, View.INVISIBLE);
        pick(main, b.footerView, Calendar.getInstance().get(Calendar.YEAR) - 2021 + 1);
        assertEquals("2021", b.footerView.getText().toString());
        shows(b, 4, View.INVISIBLE, View.INVISIBLE);

        pick(main, b.moreView, 0);
        assertEquals(main.getString(R.string.type), b.moreView.getText().toString());
        shows(b, 5, View.INVISIBLE, View.INVISIBLE);
        // A year with nothing leaves the filter bar uncovered, so another year can be picked.
        pick(main, b.footerView, Calendar.getInstance().get(Calendar.YEAR) - 1970 + 1);
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return b.emptyState.getRoot().isShown() && !b.emptyState.getRoot().isLayoutRequested();
        });
        assertTrue(b.emptyState.getRoot().getTop() >= main.findViewById(R.id.filters).getBottom());
        pick(main, b.footerView, 0);
        assertEquals(main.getString(R.string.release_year), b.footerView.getText().toString());
        shows(b, 6, View.INVISIBLE, View.VISIBLE);

        View first = row(b.thirdList, 0);
        first.performClick();
        Intent details = started(main);
        assertEquals(((TextView) first.findViewById(R.id.text_name)).getText().toString(),
                ((Video) details.getParcelableExtra("key-video")).getName());
    }
}
