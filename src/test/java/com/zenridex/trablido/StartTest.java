/*
 * Checks a full launch: once the home fragment has its section adapter, the sections list holds
 * four items, the banner pager at least one, and the loading view is GONE.
 */
package com.zenridex.trablido;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;


import com.zenridex.trablido.databinding.HomePageFragmentBinding;
import com.zenridex.trablido.ui.fragment.HomePageFragment;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void launchReachesMainWithTheHomeFilled() {
        MainActivity main = startApp();
        await(() -> home(main) != null && home(main).sectionAdapter != null);
        HomePageFragmentBinding binding = home(main).binding;
        assertEquals(4, binding.rvSections.getAdapter().getItemCount());
        assertTrue(binding.vpBanners.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, binding.viewLoading.getRoot().getVisibility());
    }

    static HomePageFragment home(MainActivity main) {
        // Returns null until a fragment tagged "f0" is added, hence the null checks in await;
        // another fragment type under that tag would fail the cast.
        return (HomePageFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
    }
}
