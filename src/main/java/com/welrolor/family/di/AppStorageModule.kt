package com.welrolor.family.di

import dagger.Module

/**
 * Binds nothing that DaggerAppComponent uses; the preferences come from PreferencesModule.
 */
@Module
class AppStorageModule
