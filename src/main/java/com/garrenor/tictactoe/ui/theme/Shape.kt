/*
 * Provides the Material Shapes set used by the theme, plus extension helpers on Shapes that build
 * RoundedCornerShape values with only chosen corners rounded.
 */
package com.garrenor.tictactoe.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val Shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(4.dp),
    large = RoundedCornerShape(0.dp)
)

fun Shapes.zeroRoundedCorners(): RoundedCornerShape {
    return RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp)
}

/**
 * Arguments run topStart, topEnd, bottomEnd, bottomStart, so this rounds only the diagonal topEnd
 * and bottomStart corners.
 */
fun Shapes.cutRoundedCorners(radius: Dp): RoundedCornerShape {
    return RoundedCornerShape(0.dp, radius, 0.dp, radius)
}

fun Shapes.rightRoundedCorners(radius: Dp): RoundedCornerShape {
    return RoundedCornerShape(0.dp, radius, radius, 0.dp)
}

fun Shapes.leftRoundedCorners(radius: Dp): RoundedCornerShape {
    return RoundedCornerShape(radius, 0.dp, 0.dp, radius)
}
