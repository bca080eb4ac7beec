/*
 * Supplies the app's private SharedPreferences file named prefs from the injected Application; it
 * is unscoped, so it is looked up on each injection.
 */
package com.welrolor.family.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides

@Module
class PreferencesModule {

    @Provides
    fun providePreferences(app: Application): SharedPreferences {
        return app.getSharedPreferences("prefs", Context.MODE_PRIVATE)
    }
}
