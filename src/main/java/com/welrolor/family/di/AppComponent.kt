/*
 * Declares the app's root Dagger graph, combining support injection with the activity, builder,
 * storage, view-model, network and preferences modules.
 */
package com.welrolor.family.di

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import dagger.android.support.DaggerApplication

@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        ActivitiesModule::class,
        BuildersModule::class,
        AppStorageModule::class,
        ViewModelModule::class,
        NetworkModule::class,
        PreferencesModule::class
    ]
)
interface AppComponent: AndroidInjector<DaggerApplication> {
    @Component.Builder
    interface Builder {
        /**
         * Makes the passed Application injectable, so providers such as the preferences module can
         * request it.
         */
        @BindsInstance
        fun application(app: Application): AppComponent.Builder
        fun build(): AppComponent
    }

}
