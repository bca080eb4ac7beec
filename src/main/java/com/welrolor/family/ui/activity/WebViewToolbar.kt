package com.welrolor.family.ui.activity

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The toolbar views of WebViewActivity. They are held weakly, so a closed page's views and
 * activity are not kept in memory.
 */
object WebViewToolbar {
    var progressBar: ProgressBar by Weak()
    var ivBack: View by Weak()
    var tvProfileNm: TextView by Weak()

    class Weak<T : Any> : ReadWriteProperty<Any, T> {
        private var view = WeakReference<T>(null)
        override fun getValue(thisRef: Any, property: KProperty<*>): T = view.get()!!
        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            view = WeakReference(value)
        }
    }
}
