package com.garrenor.tictactoe.common.enums

/**
 * Lists the colour themes available for the game's look.
 */
enum class GameTheme {
    THEME_BLUE,
    DARK_RED,
    POPPY_ORANGE,
    DRACULA_GREEN
}
