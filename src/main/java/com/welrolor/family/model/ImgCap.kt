/*
 * Pairs a fixed image Uri with an editable caption and position.
 */
package com.welrolor.family.model

import android.net.Uri

data class ImgCap(var position: Int, var caption: String, val imagePath: Uri)
