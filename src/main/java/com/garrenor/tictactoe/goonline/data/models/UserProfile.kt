/*
 * Holds one user's profile fields in a serializable data class.
 */
package com.garrenor.tictactoe.goonline.data.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding input without a field yields an empty string, false or
 * null.
 */
@Serializable
data class UserProfile(
    val userId: String = "",
    val username: String = "",
    val profileImage: String = "",
    val online: Boolean = false,
    val email: String = "",
    val location: String = "",
    val setting: Setting? = null
)
