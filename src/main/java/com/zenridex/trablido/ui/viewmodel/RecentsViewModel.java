/*
 * Lets a screen record a Recent by handing it directly to the repository DAO's insert. It does not
 * switch threads itself.
 */
package com.zenridex.trablido.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import com.zenridex.trablido.data.model.Recent;
import com.zenridex.trablido.data.repository.LocalRepository;

public class RecentsViewModel extends ViewModel {

    public final LocalRepository repository;

    public RecentsViewModel(LocalRepository repository) {
        this.repository = repository;
    }

    public void save(Recent recent) {
        repository.localDao.insert(recent);
    }
}
