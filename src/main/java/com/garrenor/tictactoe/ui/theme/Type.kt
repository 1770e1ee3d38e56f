/*
 * Defines text styles for Compose: the Material Typography with a default-font body1, an Inter
 * FontFamily built from bundled font resources, and three centred TextStyles for headers,
 * subtitles and error messages.
 */
package com.garrenor.tictactoe.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.garrenor.tictactoe.R
import com.garrenor.tictactoe.common.functionality.ThemePicker

val Typography = Typography(
    body1 = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp
    )
)

/**
 * Compose picks the Font whose weight matches the requested FontWeight; inter_regular is given no
 * weight, so it serves FontWeight.Normal.
 */
val fontFamily =FontFamily(
    Font(R.font.inter_regular),
    Font(R.font.inter_medium, FontWeight.Medium),
    Font(R.font.inter_black, weight = FontWeight.Black),
    Font(R.font.inter_bold, weight = FontWeight.Bold),
    Font(R.font.inter_extrabold, weight = FontWeight.ExtraBold),
    Font(R.font.inter_extralight, weight = FontWeight.ExtraLight),
    Font(R.font.inter_light, weight = FontWeight.Light),
    Font(R.font.inter_semibold, weight = FontWeight.SemiBold),
    Font(R.font.inter_thin, weight = FontWeight.Thin)
)

val headerTitle = TextStyle(
    color = Color.Black,
    fontSize = 18.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = fontFamily,
    textAlign = TextAlign.Center,
    lineHeight = 16.sp
)

/**
 * ThemePicker.secondaryColor.value is read once, when this top-level val is initialised, so later
 * changes to it do not update headerSubTitle.
 */
val headerSubTitle = TextStyle(
    color = ThemePicker.secondaryColor.value,
    fontSize = 12.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = fontFamily,
    textAlign = TextAlign.Center,
    lineHeight = 10.sp
)

val errorMessage = TextStyle(
    color = Color.Red,
    fontSize = 10.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = fontFamily,
    textAlign = TextAlign.Center,
    lineHeight = 10.sp
)
