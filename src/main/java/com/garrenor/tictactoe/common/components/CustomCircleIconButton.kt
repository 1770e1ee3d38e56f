/*
 * Draws a fixed 50.dp round outlined button showing a drawable icon, with a thin themed border and
 * a background colour read from ThemePicker. The caller supplies only the click handler, an
 * optional outer modifier and the icon's resource ID.
 */
package com.garrenor.tictactoe.common.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garrenor.tictactoe.common.functionality.ThemePicker
import com.garrenor.tictactoe.ui.theme.ThemeButtonBorder

@Composable
 fun CustomCircleIconButton(
    buttonModifier: Modifier = Modifier,
    iconButtonClick: () -> Unit,
    buttonIcon : Int
    ) {

    // RoundedCornerShape(100) is a 100 percent corner radius, so on this square 50.dp size it
    // makes a full circle. The border is drawn on the modifier with that same shape.
    val iconButtonModifier = buttonModifier
        .size(50.dp)
        .border(BorderStroke(.4.dp, ThemeButtonBorder), RoundedCornerShape(100))
    val shape = RoundedCornerShape(100)

    val colors = ButtonDefaults.buttonColors(
        backgroundColor = ThemePicker.themeButtonBackgroundColor.value
    )

    OutlinedButton(
        onClick = iconButtonClick,
        modifier = iconButtonModifier,
        shape = shape,
        colors = colors,
    ) {
        // The icon is fitted into a 22.dp box centred inside the 50.dp button, and buttonIcon must
        // be a drawable resource ID.
        Image(
            painter = painterResource(id = buttonIcon),
            contentDescription = "Icon Button",
            modifier = Modifier.size(22.dp),
            contentScale = ContentScale.Fit
        )
    }
}
