/*
 * Wraps a Context so callers can resolve string resources by ID, optionally formatting a single
 * String argument into them.
 */
package com.zenmevia.wotr.utils;

import android.content.Context;

public class ResourceProvider {

    private Context mContext;

    public ResourceProvider(Context context) {
        mContext = context;
    }

    public String getString(int stringResId) {
        return mContext.getString(stringResId);
    }

    public String getString(int stringResId, String s) {
        return mContext.getString(stringResId, s);
    }

}
