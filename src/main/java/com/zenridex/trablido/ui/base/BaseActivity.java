/*
 * Gives each screen a fixed start in onCreate. The subclass's binding is inflated and set as the
 * content, then its optional ViewManager is made, and only then is setupViews called, so
 * subclasses can use binding and viewManager there. It also makes the toolbar's up arrow close the
 * screen and opens other screens with a bundle of extras.
 */
package com.zenridex.trablido.ui.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.zenridex.trablido.ui.tools.ViewManager;

/**
 * Base of every screen: inflates its binding, makes its view manager, then sets the views up.
 */
public abstract class BaseActivity<B extends ViewBinding> extends AppCompatActivity {

    public B binding;
    public ViewManager viewManager;

    public abstract B inflateBinding();

    public abstract void setupViews();

    /**
     * The loading and not-found views of the screen; none by default.
     */
    public ViewManager createViewManager() {
        // A subclass that keeps this default has a null viewManager, so it must not use
        // viewManager.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateBinding();
        setContentView(binding.getRoot());
        // Made after setContentView, so a subclass can build it from views of the binding.
        viewManager = createViewManager();
        setupViews();
    }

    public void setupToolbar(Toolbar toolbar, boolean showBack) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(showBack);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes this screen, which returns to whatever screen lies below it.
        finish();
        return true;
    }

    public void openActivity(Bundle bundle, Class<?> activity) {
        openActivity(bundle, activity, false);
    }

    /**
     * With finish, this screen closes behind the one it opens.
     */
    public void openActivity(Bundle bundle, Class<?> activity, boolean finish) {
        // The new screen is started before this one finishes, so when finish is true the user
        // cannot navigate back to this screen.
        startActivity(new Intent(this, activity).putExtras(bundle));
        if (finish) {
            finish();
        }
    }
}
