package com.zenridex.trablido;

import com.zenridex.trablido.ui.activity.AdActivityCallback;
import com.zenridex.trablido.ui.activity.DebugCallback;
import com.zenridex.trablido.ui.activity.DetailsActionCallback;
import com.zenridex.trablido.ui.activity.ExoPlayerCallback;
import com.zenridex.trablido.ui.activity.ListActionCallback;
import com.zenridex.trablido.ui.activity.SearchActivityCallback;
import com.zenridex.trablido.ui.activity.SplashCallback;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Activity-level Hilt component. Implementing MainActivityInjector here is what lets MainActivity
 * be injected from this component.
 */
public abstract class ActivityComponentBase implements MainActivityInjector, AdActivityCallback, DebugCallback,
        DetailsActionCallback, ExoPlayerCallback, ListActionCallback, SearchActivityCallback, SplashCallback,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, ActivityComponent, GeneratedComponent {
}
