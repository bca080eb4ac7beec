package com.welrolor.family.careplan;

import com.welrolor.family.preferences.SessionPrefs;

/**
 * The SessionPrefs is stored in MediaViewFragment2's preferences field. No viewModelFactory is
 * set.
 */
public final class MediaViewFragment2Injector {
  public static void injectPreferences(MediaViewFragment2 instance, SessionPrefs preferences) {
    instance.preferences = preferences;
  }
}
