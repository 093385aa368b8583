/*
 * Search results screen with one tab per content type. inflateBinding builds the view binding by
 * hand. setupViews reads the intent extras key-from-tmdb and key-list-query: the first picks the
 * tab titles and the pager adapter, and the second titles the toolbar. The tab layout is then
 * linked to the pager through TabLayoutMediator, with TabConfigurator setting up each tab, and
 * TabChangeListener instances receive tab selections.
 */
package com.zenridex.trablido.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.zenridex.trablido.R;
import com.zenridex.trablido.databinding.TabsActivityBinding;
import com.zenridex.trablido.ui.adapter.ListSearchAdapter;
import com.zenridex.trablido.ui.adapter.TmdbSearchAdapter;
import com.zenridex.trablido.ui.tools.TabBackgroundRadius;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends SearchBaseActivity<TabsActivityBinding> {

    public boolean fromTmdb;
    public String[] tabTitles;
    public List<TextView> tabViews = new ArrayList<>();

    @Override
    public TabsActivityBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_search, null, false);
        // missingId names the view being looked up, so the exception reports the first one that is
        // absent. For example, with the tab layout found but no toolbar, it reports the toolbar's
        // resource name.
        int missingId = R.id.tab_layout;
        TabLayout tabLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tab_layout);
        if (tabLayout != null) {
            missingId = R.id.toolbar;
            MaterialToolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                missingId = R.id.view_pager;
                ViewPager2 viewPager = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_pager);
                if (viewPager != null) {
                    // The root of activity_search is cast to CoordinatorLayout, so a different
                    // root type throws ClassCastException here.
                    return new TabsActivityBinding((CoordinatorLayout) view, tabLayout, toolbar, viewPager);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupViews() {
        setupToolbar(binding.toolbar, true);
        // Defaults to false when the extra is absent, which gives the three-tab search.
        fromTmdb = getIntent().getBooleanExtra("key-from-tmdb", false);

        String moviesTitle = getString(R.string.tab_movies_title);
        String seriesTitle = getString(R.string.tab_series_title);
        String animesTitle = getString(R.string.tab_animes_title);

        // The TMDB search has no animes tab, so it gets two titles, movies then series.
        if(fromTmdb){
            tabTitles = new String[]{moviesTitle, seriesTitle};
        }
        else{
            tabTitles = new String[]{moviesTitle, seriesTitle, animesTitle};
        }

        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setSelectedTabIndicatorColor(Color.WHITE);
        // A zero height hides the selection indicator, so the selected tab is marked only by its
        // white text.
        binding.tabLayout.setSelectedTabIndicatorHeight(0);
        binding.tabLayout.setTabTextColors(
                ResourcesCompat.getColor(getResources(), R.color.color_tab_layout_unselected, getTheme()),
                Color.WHITE);


        // The title quotes the trimmed query, e.g. "  batman " gives Para: 'batman'.
        if (getSupportActionBar() != null) {
            String toolbarTitle = "Para: '" + getIntent().getStringExtra("key-list-query").trim() + "'";
            getSupportActionBar().setTitle(toolbarTitle);
        }

        // Read again without trimming, so the adapter receives the query exactly as sent.
        String query = getIntent().getStringExtra("key-list-query");

        if(fromTmdb){
            TmdbSearchAdapter tmdbSearchAdapter = new TmdbSearchAdapter(SearchActivity.this, query);
            binding.viewPager.setAdapter(tmdbSearchAdapter);
        }
        else{
            ListSearchAdapter adapter = new ListSearchAdapter(SearchActivity.this, query);
            binding.viewPager.setAdapter(adapter);
        }

        TabChangeListener tabListener = new TabChangeListener(SearchActivity.this);
        binding.tabLayout.addOnTabSelectedListener(tabListener);

        TabLayoutMediator tabMediator = new TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager,
                new TabConfigurator(SearchActivity.this));

        // The pager must already have its adapter, which is why setAdapter runs above. Attaching
        // builds one tab per adapter page and keeps tabs and pages in step.
        tabMediator.attach();

        // A second TabChangeListener, separate from the one registered above, is passed to
        // TabBackgroundRadius. It runs against the tab layout after attach has created the tabs.
        new TabBackgroundRadius(new TabChangeListener(this))
                .execute(binding.tabLayout);

    }

}
