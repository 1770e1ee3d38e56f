/*
 * Draws a full-width outlined button with rounded corners, a themed border and a white label in
 * the header text style. Its background colour is read from ThemePicker each time it composes, and
 * callers supply the click handler, the text and an optional enabled flag.
 */
package com.garrenor.tictactoe.common.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.garrenor.tictactoe.common.functionality.ThemePicker
import com.garrenor.tictactoe.ui.theme.headerTitle
import com.garrenor.tictactoe.ui.theme.ThemeButtonBorder

@Composable
fun CustomOutlinedButton(buttonClick: () -> Unit, buttonText: String, enabled: Boolean = true) {
    // Horizontal padding is applied after fillMaxWidth, so it insets the button by 80 dp on each
    // side. On a 400 dp parent, the button is 240 dp wide.
    OutlinedButton(
        onClick = buttonClick,
        modifier = Modifier.padding(vertical = 5.dp).fillMaxWidth().padding(horizontal = 80.dp),
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, ThemeButtonBorder),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = ThemePicker.themeButtonBackgroundColor.value
        )
    ) {
        // Copying headerTitle changes only its colour and keeps the rest of the shared style.
        Text(
            text = buttonText,
            style = headerTitle.copy(
                color = Color.White
            )
        )
    }
}
