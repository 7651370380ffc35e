/*
 * Forwards navigation menu selections to the view's onNavigationItemSelected and returns its
 * boolean unchanged. The constructor also creates a model and keeps a resource provider, which
 * this method does not touch.
 */
package com.zenmevia.wotr.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.view.MenuItem;

import com.zenmevia.wotr.Interface.MainInterface;
import com.zenmevia.wotr.Model.MainModel;
import com.zenmevia.wotr.utils.ResourceProvider;

public class MainViewModel extends ViewModel {
    private MainModel mainModel;
    private MainInterface mainInterface;
    private ResourceProvider mResourceProvider;

    public MainViewModel(MainInterface Mainterface, ResourceProvider mResourceProvider) {
        mainInterface = Mainterface;
        mainModel = new MainModel();
        this.mResourceProvider = mResourceProvider;
    }

    public boolean OnNavClicked(MenuItem item){
        return mainInterface.onNavigationItemSelected(item);    }
}
