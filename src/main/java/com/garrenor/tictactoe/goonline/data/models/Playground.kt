package com.garrenor.tictactoe.goonline.data.models

import kotlinx.serialization.Serializable

/**
 * A user's place in the online game: who asked them to play, and the session they are in.
 */
@Serializable
data class Playground(
    val userId: String = "",
    val inGame: Boolean = false,
    val gameSessionId: String = "",
    val friendId: String = "",
    val requests: List<String> = listOf()
)
