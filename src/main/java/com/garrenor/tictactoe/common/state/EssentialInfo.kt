package com.garrenor.tictactoe.common.state

import com.garrenor.tictactoe.common.enums.BoardType
import com.garrenor.tictactoe.common.enums.GameLevel
import com.garrenor.tictactoe.common.enums.GameMode
import com.garrenor.tictactoe.common.enums.PlayerCount

/**
 * What a game needs to start, read from the arguments of the game screen.
 */
data class EssentialInfo(
    val gameMode: GameMode,
    val boardType: BoardType,
    val gameLevel: GameLevel = GameLevel.NONE,
    val playerCount: PlayerCount = PlayerCount.TWO,
    val emojis: List<Int> = listOf(),
    val sessionId: String = "",
    val userId: String = "",
    val friendId: String = ""
)
