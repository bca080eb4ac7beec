package com.gun0912.tedonactivityresult.b;

import android.content.Intent;

import com.gun0912.tedonactivityresult.listener.OnActivityResultListener;

/**
 * Holds an intent with the listener passed alongside it. Neither value is checked for null.
 */
public class a {
    private Intent a;
    private OnActivityResultListener b;

    public a(Intent intent, OnActivityResultListener listener) {
        this.a = intent;
        this.b = listener;
    }


    public Intent a() {
        return a;
    }

    public OnActivityResultListener b() {
        return b;
    }
}
