/*
 * Builds the main screen once its binding exists. setupViews wires a five-page pager driven only
 * by the bottom navigation, a two-tab strip shown only on the requests page, the ad banner, and an
 * app message dialog when the config has one. The bottom navigation picks a page by the order of
 * its menu item, and a page-change callback keeps the tab strip's visibility in step with the
 * page. onCreateOptionsMenu then hooks the toolbar's search view, which opens SearchActivity on
 * submit.
 */
package com.zenridex.trablido;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.zenridex.trablido.data.model.AppMessage;
import com.zenridex.trablido.databinding.MainActivityBinding;
import com.zenridex.trablido.ui.activity.SearchActivity;
import com.zenridex.trablido.ui.base.BaseBindingFragment;
import com.zenridex.trablido.ui.dialog.AppMessageDialog;
import com.zenridex.trablido.ui.fragment.AccountFragment;
import com.zenridex.trablido.ui.fragment.ExplorerFragment;
import com.zenridex.trablido.ui.fragment.FavoritesFragment;
import com.zenridex.trablido.ui.fragment.HomePageFragment;
import com.zenridex.trablido.ui.fragment.RequestPagerFragment;
import com.zenridex.trablido.ui.tools.TabBackgroundRadius;
import com.zenridex.trablido.ui.tools.utils.ConfigUtils;
import com.zenridex.trablido.ui.viewmodel.UserViewModel;

import java.util.List;

/**
 * The main screen: the pages of the app behind the bottom navigation, the search item of the
 * toolbar, the tab strip of the request pages and the banner.
 */
public class MainActivity extends MainActivityBase<MainActivityBinding> {

    /**
     * Pager position of RequestPagerFragment; the tab strip shows only while this page is current.
     */
    public static final int REQUESTS_PAGE = 3;

    /**
     * Handed to the banner's a call in setupViews, so it must be set before that runs.
     */
    public br.kleberf65.androidutils.ads.entities.b adsConfig;
    public UserViewModel userViewModel;
    /**
     * The text views of the request tabs, handed over by TabBackgroundRadius.
     */
    public List tabTextViews;
    /**
     * The request pages, which the tab strip drives.
     */
    public BaseBindingFragment currentFragment;
    /**
     * Kept from onCreateOptionsMenu so that a submitted query can collapse the search view.
     */
    public MenuItem searchMenuItem;

    @Override
    public MainActivityBinding inflateBinding() {
        // Inflated with no parent; the views are then looked up by id and handed to the binding.
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        return new MainActivityBinding((CoordinatorLayout) view, ViewBindings.findChildViewById(view, R.id.banner_view),
                ViewBindings.findChildViewById(view, R.id.bottom_nav), ViewBindings.findChildViewById(view, R.id.tab_layout),
                ViewBindings.findChildViewById(view, R.id.toolbar), ViewBindings.findChildViewById(view, R.id.view_pager));
    }

    @Override
    public void setupViews() {
        setupToolbar(binding.toolbar, false);
        // Swiping is off, so the bottom navigation is the only way to change pages.
        binding.viewPager.setUserInputEnabled(false);
        // One page on each side of the current one is kept created.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                switch (position) {
                    case 0:
                        return new HomePageFragment();
                    case 1:
                        return new ExplorerFragment();
                    case 2:
                        return new FavoritesFragment();
                    case REQUESTS_PAGE:
                        return new RequestPagerFragment();
                    default:
                        // Position 4 falls to default and gets the account page.
                        return new AccountFragment();
                }
            }

            @Override
            public int getItemCount() {
                // Five pages, positions 0 to 4; the bottom navigation's menu item orders are used
                // as these positions.
                return 5;
            }
        });
        binding.bottomNav.setOnItemSelectedListener(item -> {
            // The menu item's order is used as the page index. For example, an item with order 3
            // shows RequestPagerFragment, and the page callback then shows the tab strip.
            int page = binding.bottomNav.getMenu().findItem(item.getItemId()).getOrder();
            // false switches pages without the smooth-scroll animation.
            binding.viewPager.setCurrentItem(page, false);
            // Returning true marks the item as selected.
            return true;
        });
        // Also after the activity is made again, when the pager restores its page.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Only position 3 shows the strip; moving to any other page hides it again.
                binding.tabLayout.setVisibility(position == REQUESTS_PAGE ? View.VISIBLE : View.GONE);
            }
        });

        // The new-request tab is added first and the requested tab second, so their indexes are 0
        // and 1.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.tab_new_request));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.tab_requested));
        binding.tabLayout.addOnTabSelectedListener(new MainTabSelectedListener(this));
        // TabBackgroundRadius runs on the strip after both tabs exist and reports back through
        // ResultCallback with kind 0.
        new TabBackgroundRadius(new ResultCallback(this, 0)).execute(binding.tabLayout);

        binding.adsBanner.setAdsBannerListener(new AdsBannerListener(this));
        binding.adsBanner.a(this, adsConfig);

        // The dialog opens only when the config has an app message with non-empty text.
        AppMessage appMessage = ConfigUtils.getInstance(this).getConfig().getAppMessage();
        if (appMessage != null && !TextUtils.isEmpty(appMessage.getMessage())) {
            Bundle bundle = new Bundle();
            // The message goes into the dialog's arguments, which the fragment manager keeps if
            // the dialog is made again.
            bundle.putSerializable("key-app-message", appMessage);
            AppMessageDialog dialog = new AppMessageDialog();
            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager(), "AppMessageDialog");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        searchMenuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        // A separate listener handles focus changes of the search view.
        searchView.setOnQueryTextFocusChangeListener(new SearchViewFocusListener(this, searchView));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Bundle bundle = new Bundle();
                // The search screen gets a fixed results title and the submitted query.
                bundle.putString("key-list-title", getString(R.string.results));
                bundle.putString("key-list-query", query);
                openActivity(bundle, SearchActivity.class);
                // The action view is collapsed after the search screen is opened, so the toolbar
                // is closed on return.
                searchMenuItem.collapseActionView();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing does nothing until submit; false leaves the default handling.
                return false;
            }
        });
        // Returning true shows the inflated menu.
        return true;
    }
}
