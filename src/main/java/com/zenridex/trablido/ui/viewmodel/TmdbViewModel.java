/*
 * Holds a TmdbRepository that screens reach through the public field. It adds no calls of its own.
 */
package com.zenridex.trablido.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import com.zenridex.trablido.data.repository.TmdbRepository;

public class TmdbViewModel extends ViewModel {

    public final TmdbRepository repository;

    public TmdbViewModel(TmdbRepository repository) {
        this.repository = repository;
    }
}
