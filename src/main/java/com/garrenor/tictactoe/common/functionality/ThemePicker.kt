/*
 * Applies a GameTheme by copying its six colours from themeColors into six Compose states that
 * screens read while composing. updateTheme pairs the state list with the theme's colour list by
 * position, so both lists must keep the same order. zip drops an extra colour, and a missing
 * colour leaves the last state unchanged. A theme absent from themeColors makes getValue throw
 * NoSuchElementException.
 */
package com.garrenor.tictactoe.common.functionality

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import com.garrenor.tictactoe.goonline.common.GameTheme
import com.garrenor.tictactoe.ui.theme.*

/**
 * The app's current colours as Compose states, so every screen redraws when the theme changes.
 */
object ThemePicker {
    /**
     * Each theme's colours in the order primary, secondary, board background, button border,
     * button background, disabled button background.
     */
    val themeColors = mapOf(
        GameTheme.THEME_BLUE to listOf(
            PrimaryMain, ThemeBlue, ThemeBoardBackground, ThemeButtonBorder,
            ThemeButtonBackground, ThemeButtonBackgroundDisabled
        ),
        GameTheme.DARK_RED to listOf(
            DarkRedPrimary, DarkRedSecondary, ThemeDarkRedBoardBackground, ThemeDarkRedButtonBorder,
            ThemeDarkRedButtonBackground, ThemeDarkRedButtonBackgroundDisabled
        ),
        GameTheme.POPPY_ORANGE to listOf(
            PoppyOrangePrimary, PoppyOrangeSecondary, ThemePoppyOrangeBoardBackground, ThemePoppyOrangeButtonBorder,
            ThemePoppyOrangeButtonBackground, ThemePoppyOrangeButtonBackgroundDisabled
        ),
        GameTheme.DRACULA_GREEN to listOf(
            DraculaGreenPrimary, DraculaGreenSecondary, ThemeDraculaGreenBoardBackground, ThemeDraculaGreenButtonBorder,
            ThemeDraculaGreenButtonBackground, ThemeDraculaGreenButtonBackgroundDisabled
        )
    )

    // Starts on the THEME_BLUE colours, so anything drawn before the first stored setting arrives
    // uses that theme.
    val primaryColor = mutableStateOf(PrimaryMain)
    val secondaryColor = mutableStateOf(ThemeBlue)
    val themeBoardBackground = mutableStateOf(ThemeBoardBackground)
    val themeButtonBorder = mutableStateOf(ThemeButtonBorder)
    val themeButtonBackgroundColor = mutableStateOf(ThemeButtonBackground)
    val themeButtonBackgroundDisabled = mutableStateOf(ThemeButtonBackgroundDisabled)

    fun updateTheme(theme: GameTheme) {
        // Example: DARK_RED sets primaryColor to DarkRedPrimary and themeButtonBackgroundDisabled
        // to ThemeDarkRedButtonBackgroundDisabled.
        listOf(
            primaryColor, secondaryColor, themeBoardBackground, themeButtonBorder,
            themeButtonBackgroundColor, themeButtonBackgroundDisabled
        ).zip(themeColors.getValue(theme)).forEach { (state, color: Color) -> state.value = color }
    }
}
