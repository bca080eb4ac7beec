package com.gun0912.tedonactivityresult.b;

import android.content.Intent;

/**
 * Holds a result code and its Intent. b() returns the code and a() the Intent, which may be null.
 */
public class b {
    private int a;
    private Intent b;

    public b(int resultCode, Intent data) {
        this.a = resultCode;
        this.b = data;
    }

    public int b() {
        return a;
    }

    public Intent a() {
        return b;
    }

    @Override
    public String toString() {
        return "ActivityResult{" +
                "resultCode=" + a +
                ", data=" + b +
                '}';
    }

}
