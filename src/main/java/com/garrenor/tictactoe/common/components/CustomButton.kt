/*
 * Renders a rounded Material button with one centred white text label, "GO" unless told otherwise.
 * Its default colours are read from ThemePicker each time the function is called without explicit
 * colours. The disabled background shows when isButtonEnabled is false. Callers who pass their own
 * ButtonColors bypass both theme colours.
 */
package com.garrenor.tictactoe.common.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garrenor.tictactoe.common.functionality.ThemePicker
import com.garrenor.tictactoe.ui.theme.headerTitle
import com.garrenor.tictactoe.ui.theme.ThemeButtonBorder

@Composable
fun CustomButton(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit,
    isButtonEnabled: Boolean = true,
    buttonText: String = "GO",
    buttonColors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = ThemePicker.themeButtonBackgroundColor.value,
        disabledBackgroundColor = ThemePicker.themeButtonBackgroundDisabled.value
    )
) {
    // Order matters here: fillMaxWidth comes before the 100.dp horizontal padding, so the button
    // spans the parent width minus 100.dp per side. For example, a 400.dp parent gives a
    // 200.dp-wide button.
    val buttonModifier = modifier
        .padding(vertical = 5.dp)
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(horizontal = 100.dp)
    val shape = RoundedCornerShape(8.dp)
    // A thin 0.4.dp outline in ThemeButtonBorder follows the 8.dp rounded shape above.
    val stroke = BorderStroke(.4.dp, ThemeButtonBorder)

    Button(
        onClick = onButtonClick,
        modifier = buttonModifier,
        enabled = isButtonEnabled,
        border = stroke,
        shape = shape,
        colors = buttonColors
    ) {
        // White is set both as the colour and inside the headerTitle copy, so neither the style
        // nor the theme changes the label colour.
        Text(
            text = buttonText,
            modifier = Modifier,
            color = Color.White,
            textAlign = TextAlign.Center,
            style = headerTitle.copy(color = Color.White)
        )
    }
}
