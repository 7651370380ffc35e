/*
 * Keeps the calculator view callback passed in at construction and creates a fresh model; it
 * defines no handlers of its own.
 */
package com.zenmevia.wotr.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.zenmevia.wotr.Interface.CalculatorInterface;
import com.zenmevia.wotr.Model.CalculatorModel;

public class CalculatorViewModel extends ViewModel {
    CalculatorModel calculatorModel;
    CalculatorInterface calculatorInterface;

    public CalculatorViewModel(CalculatorInterface calculatorInterface) {
        this.calculatorInterface = calculatorInterface;
        calculatorModel = new CalculatorModel();
    }
}
