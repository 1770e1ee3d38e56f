/*
 * Defines fixed colour constants for Compose: a base palette, then three named alternative themes,
 * each with primary, secondary, button, disabled button, border, board, dialog and stats heading
 * colours.
 */
package com.garrenor.tictactoe.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Each Long is read as 0xAARRGGBB: in 0xFFBB86FC the leading FF makes the colour fully opaque, and
 * BB, 86 and FC are the red, green and blue channels.
 */
val Purple200 = Color(0xFFBB86FC)
val Purple500 = Color(0xFF6200EE)
val Purple700 = Color(0xFF3700B3)
val Teal200 = Color(0xFF03DAC5)
val PrimaryDark = Color(0xFF1A1B1B)
val LightWhite = Color(0xFFCDCDCE)
val ThemeBlueLight = Color(0xFFA9AEE0)
val ThemeBlueDisabled = Color(0xFF5761BB)
/**
 * The alpha byte C6 (198 of 255) makes this green about 78% opaque, unlike the fully opaque FF
 * entries around it.
 */
val ThemeGreen = Color(0xC613B631)
val ThemeRed = Color(0xFFEF5151)
val PrimaryMain = Color(0xFF202230)
val ThemeBlue = Color(0xFF5D6ADF)
val ThemeButtonBackground = Color(0xFF363952)
val ThemeBoardBackground = Color(0xFF282B40)
val ThemeStatsTextHeading = Color(0xFFB1B9FF)
val ThemeButtonBackgroundDisabled = Color(0xFF282A3C)
val ThemeButtonBorder = Color(0xFF303245)
/**
 * Board and dialog backgrounds share 0xFF282B40, and the Poppy Orange dialog and Dracula Green
 * board and dialog colours reuse it.
 */
val ThemeDialogBackground = Color(0xFF282B40)

//Dark Red Theme
val DarkRedPrimary = Color(0xFF030202)
val DarkRedSecondary = Color(0xFFE82828)
val ThemeDarkRedButtonBackground = Color(0xFFDC1E1E)
val ThemeDarkRedStatsTextHeading = Color(0xFFF79F9F)
val ThemeDarkRedBoardBackground = Color(0xFF3F3258)
val ThemeDarkRedButtonBackgroundDisabled = Color(0xFF792727)
val ThemeDarkRedButtonBorder = Color(0xFFB28500)
val ThemeDarkRedDialogBackground = Color(0xFFBF4646)

//Poppy Orange Theme
val PoppyOrangePrimary = Color(0xFF161100)
val PoppyOrangeSecondary = Color(0xFFF1691D)
val ThemePoppyOrangeButtonBackground = Color(0xFFE3A600)
val ThemePoppyOrangeStatsTextHeading = Color(0xFFDD9A76)
val ThemePoppyOrangeBoardBackground = Color(0xFFF6B85D)
val ThemePoppyOrangeButtonBackgroundDisabled = Color(0xFFC76731)
val ThemePoppyOrangeButtonBorder = Color(0xFFFF5722)
val ThemePoppyOrangeDialogBackground = Color(0xFF282B40)

//Dracula Green Theme
val DraculaGreenPrimary = Color(0xFF16171D)
val DraculaGreenSecondary = Color(0xFF2FE156)
val ThemeDraculaGreenButtonBackground = Color(0xFE0BAF12)
val ThemeDraculaGreenStatsTextHeading = Color(0xFF9FFCB4)
val ThemeDraculaGreenBoardBackground = Color(0xFF282B40)
val ThemeDraculaGreenButtonBackgroundDisabled = Color(0xFF167E2D)
val ThemeDraculaGreenButtonBorder = Color(0xFFCDDC39)
val ThemeDraculaGreenDialogBackground = Color(0xFF282B40)
