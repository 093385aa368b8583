package com.zenridex.trablido;

import com.zenridex.trablido.ui.dialog.AppMessageDialogInjector;
import com.zenridex.trablido.ui.dialog.OptionsDialogFragmentInjector;
import com.zenridex.trablido.ui.dialog.MessageDialogInjector;
import com.zenridex.trablido.ui.dialog.SelectItemDialogInjector;
import com.zenridex.trablido.ui.fragment.ExplorerFragmentInjector;
import com.zenridex.trablido.ui.fragment.FavoritesFragmentInjector;
import com.zenridex.trablido.ui.fragment.AccountFragmentInjector;
import com.zenridex.trablido.ui.fragment.NewRequestFragmentInjector;
import com.zenridex.trablido.ui.fragment.SolicitedRequestFragmentInjector;
import com.zenridex.trablido.ui.fragment.TmdbFragmentInjector;
import com.zenridex.trablido.ui.fragment.HomePageFragmentInjector;
import com.zenridex.trablido.ui.fragment.SearchVideosFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Fragment-level Hilt component that gathers the fragment and dialog injector
 * interfaces. Components reach these interfaces only through this type, so new ones belong in its
 * list.
 */
public abstract class FragmentComponentBase implements AppMessageDialogInjector,
        SelectItemDialogInjector, MessageDialogInjector, OptionsDialogFragmentInjector, AccountFragmentInjector,
        ExplorerFragmentInjector, FavoritesFragmentInjector, HomePageFragmentInjector, NewRequestFragmentInjector,
        SolicitedRequestFragmentInjector, SearchVideosFragmentInjector, TmdbFragmentInjector, FragmentComponent, GeneratedComponent {
}
