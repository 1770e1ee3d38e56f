package com.garrenor.tictactoe.common.enums

/**
 * Lists how many players a game can have: one, two or four.
 */
enum class PlayerCount {
    ONE,
    TWO,
    FOUR
}
