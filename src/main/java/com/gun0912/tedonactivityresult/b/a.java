package com.gun0912.tedonactivityresult.b;

import android.content.Intent;

/**
 * Holds an intent with the listener passed alongside it. Neither value is checked for null.
 */
public class a {
    private Intent a;
    private com.gun0912.tedonactivityresult.a.a b;

    public a(Intent intent, com.gun0912.tedonactivityresult.a.a listener) {
        this.a = intent;
        this.b = listener;
    }


    public Intent a() {
        return a;
    }

    public com.gun0912.tedonactivityresult.a.a b() {
        return b;
    }
}
