/*
 * Contract for a farm list screen that adds farms and reports results or alerts.
 */
package com.zenmevia.wotr.Interface;

public interface RVFarmInterface {
    void OpenActivity();

    void AddFarm();

    void  OnSuccess(String ReturnValue );

    void OnError(String msg);

    void ValidateAlert(String msg);
}
