package com.garrenor.tictactoe.common.enums

/**
 * Lists the ways a game can be played, against AI or people.
 */
enum class GameMode {
    AI,
    TWO_PLAYER,
    FOUR_PLAYER,
    RANDOM,
    FRIEND
}
