package com.welrolor.family.callback

interface ItemSelectedListener {
    fun onItemSelected(position: Int, allLabels: String)
}
