package com.garrenor.tictactoe.common.enums

/**
 * Outcomes of a game, plus NONE as a no-result value.
 */
enum class GameResult {
    WIN,
    LOSE,
    DRAW,
    NONE
}
