package com.welrolor.family.callback

interface ResultListener {
   fun onResultReceived(result: String)
}
