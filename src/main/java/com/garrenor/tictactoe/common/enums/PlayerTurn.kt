package com.garrenor.tictactoe.common.enums

/**
 * Marks which of up to four players moves next, or NONE.
 */
enum class PlayerTurn {
ONE,
TWO,
THREE,
FOUR,
NONE
}
