/*
 * Presenter base that gives each instance a copy-on-write listener list and, in onInit, passes
 * itself to the application's inject call; apiClient and navigator are never assigned here.
 */
package app.presenter3;

import app.navigation.Navigator;

import network.ApiClient;

import app.base.BaseViewModel;

import com.velvalix.app.di.VelvalixApp;

import java.util.concurrent.CopyOnWriteArrayList;

public class InjectablePresenter<V> extends BaseViewModel<V> {
    public ApiClient apiClient;
    public Navigator navigator;

    public InjectablePresenter() {
        this.listeners = new CopyOnWriteArrayList<>();
    }

    @Override
    public void onInit() {
        VelvalixApp.inject(this);
    }
}
