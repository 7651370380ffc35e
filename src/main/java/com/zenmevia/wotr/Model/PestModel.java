/*
 * Empty binding model with only inherited BaseObservable behavior.
 */
package com.zenmevia.wotr.Model;

import android.databinding.BaseObservable;

public class PestModel extends BaseObservable {

}
