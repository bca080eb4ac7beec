/*
 * Sets the SessionPrefs of a WebViewActivity2 by writing its preferences field directly.
 */
package com.welrolor.family.ui.activity;

import com.welrolor.family.preferences.SessionPrefs;

public final class WebViewActivity2Injector {
  public static void injectPreferences(WebViewActivity2 instance,
      SessionPrefs preferences) {
    instance.preferences = preferences;
  }
}
