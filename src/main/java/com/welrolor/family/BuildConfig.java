package com.welrolor.family;

public final class BuildConfig {

    // Fields
    public  static final boolean DEBUG              = Boolean.parseBoolean("true");

}
