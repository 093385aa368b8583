/*
 * Hilt component type for the activity scope that gathers the injection methods of every screen,
 * from MainActivity through SplashActivity, into one interface set. Code holding the generated
 * activity component casts it to one of these injectors to inject its activity, and the fragment
 * builder entry point lets fragment components be created from it.
 */
package com.zenridex.trablido;

import com.zenridex.trablido.ui.activity.AdActivityInjector;
import com.zenridex.trablido.ui.activity.DebugActivityInjector;
import com.zenridex.trablido.ui.activity.DetailsActivityInjector;
import com.zenridex.trablido.ui.activity.ExoPlayerActivityInjector;
import com.zenridex.trablido.ui.activity.ListActivityInjector;
import com.zenridex.trablido.ui.activity.SearchActivityInjector;
import com.zenridex.trablido.ui.activity.SplashActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponentBase implements MainActivityInjector, AdActivityInjector, DebugActivityInjector,
        DetailsActivityInjector, ExoPlayerActivityInjector, ListActivityInjector, SearchActivityInjector, SplashActivityInjector,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, ActivityComponent, GeneratedComponent {
}
