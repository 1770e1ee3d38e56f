package com.garrenor.tictactoe.goonline.data.models

import kotlinx.serialization.Serializable

/**
 * One board of a session. A cell holds 0 when empty, else the number of the player who took it;
 * player n is playerIds[n - 1].
 */
@Serializable
data class GameBoard(
    val sessionId: String = "",
    val cells: List<Int> = listOf(),
    val playerIds: List<String> = listOf(),
    val currentUserTurnId: String = "",
    val isUpdatedAtLeastOnce: Boolean = false,
    val playAgainRequestId: String = ""
)
