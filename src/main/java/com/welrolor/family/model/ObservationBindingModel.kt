/*
 * Holds one observation's display fields as mutable properties and implements Serializable, so
 * Java object serialization can write it.
 */
package com.welrolor.family.model

import java.io.Serializable

/**
 * Only isImagesAvailable may be null; every other field needs a value.
 */
data class ObservationBindingModel(var drawable: Int,
                                   var segment: String,
                                   var carer: String,
                                   var description: String,
                                   var createdDate: String,
                                   var isImagesAvailable: Int?,
                                    var recordingId: Int) : Serializable
