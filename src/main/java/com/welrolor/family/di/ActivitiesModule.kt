package com.welrolor.family.di

import dagger.Module

/**
 * The 11 activity injectors. No annotation processor runs: DaggerAppComponent holds their
 * subcomponents (the *ActivitySubcomponent files here).
 */
@Module
abstract class ActivitiesModule
