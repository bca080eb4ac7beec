/*
 * Builds the Dagger component that Dagger Android uses to inject this application's components.
 */
package com.welrolor.family

import com.welrolor.family.di.DaggerAppComponent
import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication

class MainApplication: DaggerApplication() {
    protected override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        // Binds this instance as the Application that modules receive.
        return DaggerAppComponent.builder().application(this).build()
    }
}
