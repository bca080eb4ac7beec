package com.welrolor.family;

public final class Constants {

    // Fields
    public  static final boolean DEBUG              = Boolean.parseBoolean("true");

}
