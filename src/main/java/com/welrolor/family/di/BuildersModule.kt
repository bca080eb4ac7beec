package com.welrolor.family.di

import dagger.Module

/**
 * The 10 fragment injectors. No annotation processor runs: DaggerAppComponent holds their
 * subcomponents (the *FragmentSubcomponent files here).
 */
@Module
abstract class BuildersModule
