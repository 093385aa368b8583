package com.zenridex.trablido;

import com.zenridex.trablido.ui.dialog.AppMessageDialogInjector;
import com.zenridex.trablido.ui.dialog.DialogHandler;
import com.zenridex.trablido.ui.dialog.MessageDialogInjector;
import com.zenridex.trablido.ui.dialog.SelectItemDialogInjector;
import com.zenridex.trablido.ui.fragment.ExplorerCallback;
import com.zenridex.trablido.ui.fragment.FavoritesFragmentInjector;
import com.zenridex.trablido.ui.fragment.FragmentCallback;
import com.zenridex.trablido.ui.fragment.FragmentInjector;
import com.zenridex.trablido.ui.fragment.FragmentInjector2;
import com.zenridex.trablido.ui.fragment.FragmentPresenter;
import com.zenridex.trablido.ui.fragment.HomePageCallback;
import com.zenridex.trablido.ui.fragment.SearchVideosFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Fragment-level Hilt component that gathers the fragment and dialog injector and callback
 * interfaces. Components reach these interfaces only through this type, so new ones belong in its
 * list.
 */
public abstract class FragmentComponentBase implements AppMessageDialogInjector,
        SelectItemDialogInjector, MessageDialogInjector, DialogHandler, FragmentCallback,
        ExplorerCallback, FavoritesFragmentInjector, HomePageCallback, FragmentInjector,
        FragmentInjector2, SearchVideosFragmentInjector, FragmentPresenter, FragmentComponent, GeneratedComponent {
}
