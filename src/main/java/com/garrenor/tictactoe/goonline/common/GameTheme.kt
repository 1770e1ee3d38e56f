/*
 * Fixed set of colour theme choices, with no data beyond each name.
 */
package com.garrenor.tictactoe.goonline.common

enum class GameTheme{
    THEME_BLUE,
    DARK_RED,
    POPPY_ORANGE,
    DRACULA_GREEN
}
