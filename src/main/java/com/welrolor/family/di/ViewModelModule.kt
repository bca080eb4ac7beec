package com.welrolor.family.di

import dagger.Module

/**
 * The view-model map (11 entries keyed by the viewmodel2 classes). No annotation processor runs:
 * DaggerAppComponent builds the map and the ViewModelFactory itself.
 */
@Module
abstract class ViewModelModule
