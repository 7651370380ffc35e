/*
 * Contract for picking state, district, block and village by list position, plus validation.
 */
package com.zenmevia.wotr.Interface;

public interface LocationInterface {

    void OpenActivity();
    void GetState(int position);
    void GetDistrict(int position);
    void GetBlock(int position);
    void GetVillage(int position);
    int ReturnSize(int position);
    long iValidate();
}
