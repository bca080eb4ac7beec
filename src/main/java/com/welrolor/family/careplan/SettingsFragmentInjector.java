package com.welrolor.family.careplan;

import com.welrolor.family.preferences.SessionPrefs;

/**
 * The SessionPrefs is stored in MediaViewFragment2's appComponent field. No viewModelFactory is
 * set.
 */
public final class SettingsFragmentInjector {
  public static void setPreferences(MediaViewFragment2 instance, SessionPrefs preferences) {
    instance.appComponent = preferences;
  }
}
