package com.garrenor.tictactoe.common.enums

/**
 * Difficulty levels, plus NONE as a value for no level.
 */
enum class GameLevel {
    EASY,
    MEDIUM,
    HARD,
    NONE
}
