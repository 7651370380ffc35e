/*
 * Lets ViewModelProviders build a CalculatorViewModel around the given CalculatorInterface,
 * constructed only when the base factory's create runs.
 */
package com.zenmevia.wotr.ViewModelFactory;

import com.zenmevia.wotr.Interface.CalculatorInterface;
import com.zenmevia.wotr.viewmodel.CalculatorViewModel;

public class CalculatorViewModelFactory extends BaseViewModelFactory {
    public CalculatorViewModelFactory(CalculatorInterface calculatorInterface) {
        super(() -> new CalculatorViewModel(calculatorInterface));
    }
}
