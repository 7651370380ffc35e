/*
 * Contract for the main screen that reports results, shows alerts and handles navigation menu
 * selections.
 */
package com.zenmevia.wotr.Interface;

import android.view.MenuItem;

public interface MainInterface {
    void OpenActivity();

    void OnSuccess(String result);

    void OnError(String message);

    void ValidateAlert(String msg);

    boolean onNavigationItemSelected(MenuItem item);
}
