package com.welrolor.family.model

// Generic wrapper holding a status flag, a message and an optional payload.
data class ApiResult<out T>(
    val status: Boolean,
    val message: String,
    val data: T?
)
