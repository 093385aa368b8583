/*
 * Tests the explorer tab, where type and year filters and page arrows narrow the video grid. The
 * pick helper opens the SelectItemDialog behind a label, clicks one row and waits for the dialog
 * to close. The shows helper waits for the grid count and the end of loading, then checks both
 * arrows. Each change reloads the grid, and every check waits on shows before the next action.
 */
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
import com.zenridex.trablido.databinding.ExplorerFragmentBinding;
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
        // Scrolling first matters because row lays the list out in a fixed height, and far rows
        // such as old years would otherwise have no holder.
        dialog.binding.recyclerView.scrollToPosition(position);
        row(dialog.binding.recyclerView, position).performClick();
        // Waiting for dismissal keeps the next pick from finding this dialog by the shared tag.
        await(() -> main.getSupportFragmentManager().findFragmentByTag("ExplorerFilterFragment") == null);
    }

    static void shows(ExplorerFragmentBinding b, int videos, int back, int next) {
        await(() -> count(b.rvVideos) == videos && b.viewLoading.getRoot().getVisibility() == View.GONE);
        assertEquals(back, b.textBack.getVisibility());
        assertEquals(next, b.textNext.getVisibility());
    }

    @Test
    public void typeYearAndPagesFilterTheVideos() {
        MainActivity main = startApp();
        main.binding.bottomNav.setSelectedItemId(R.id.nav_explorer);
        ExplorerFragment explorer = page(main, 1);
        ExplorerFragmentBinding b = explorer.binding;
        // The unfiltered first page holds six videos, with back hidden but kept in layout as
        // INVISIBLE.
        shows(b, 6, View.INVISIBLE, View.VISIBLE);

        pick(main, b.textType, 1);
        assertEquals("Filmes", b.textType.getText().toString());
        shows(b, 6, View.INVISIBLE, View.VISIBLE);
        b.textNext.performClick();
        shows(b, 4, View.VISIBLE, View.INVISIBLE);
        b.textBack.performClick();
        shows(b, 6, View.INVISIBLE, View.VISIBLE);

        b.textNext.performClick();
        shows(b, 4, View.VISIBLE, View.INVISIBLE);
        // The year list puts the no-year choice at row 0 and the current year at row 1, counting
        // down. A year y sits at current year minus y plus one; in 2025, 2021 is row 5.
        pick(main, b.textYear, Calendar.getInstance().get(Calendar.YEAR) - 2021 + 1);
        assertEquals("2021", b.textYear.getText().toString());
        // Changing the year returns to a single page of four, so both arrows hide.
        shows(b, 4, View.INVISIBLE, View.INVISIBLE);

        pick(main, b.textType, 0);
        assertEquals(main.getString(R.string.type), b.textType.getText().toString());
        shows(b, 5, View.INVISIBLE, View.INVISIBLE);
        // A year with nothing leaves the filter bar uncovered, so another year can be picked.
        pick(main, b.textYear, Calendar.getInstance().get(Calendar.YEAR) - 1970 + 1);
        // Each poll advances the main looper by 50 ms so layout can settle. The not-found view
        // must be shown with no pending layout before its top is compared with the filters bar's
        // bottom.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return b.viewNotFound.getRoot().isShown() && !b.viewNotFound.getRoot().isLayoutRequested();
        });
        assertTrue(b.viewNotFound.getRoot().getTop() >= main.findViewById(R.id.filters).getBottom());
        // Row 0 clears the year, and the label returns to its default string.
        pick(main, b.textYear, 0);
        assertEquals(main.getString(R.string.release_year), b.textYear.getText().toString());
        shows(b, 6, View.INVISIBLE, View.VISIBLE);

        View first = row(b.rvVideos, 0);
        first.performClick();
        // The tapped card's name must match the Video sent to the details screen.
        Intent details = started(main);
        assertEquals(((TextView) first.findViewById(R.id.text_name)).getText().toString(),
                ((Video) details.getParcelableExtra("key-video")).getName());
    }
}
