/*
 * Serializable pair of optional theme and language strings, both null unless set.
 */
package com.garrenor.tictactoe.goonline.data.models

import kotlinx.serialization.Serializable

@Serializable
data class Setting(
    val currentTheme: String? = null,
    val language: String? = null
)
