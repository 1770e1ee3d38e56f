/*
 * Draws a thin, inset horizontal divider whose colour is taken from ThemePicker's secondary
 * colour.
 */
package com.garrenor.tictactoe.game.presentation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garrenor.tictactoe.common.functionality.ThemePicker

@Composable
fun GameDivider() {
    // Padding comes before fillMaxWidth, so the line fills the width less 12dp at each end.
    Divider(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .fillMaxWidth(),
        color = ThemePicker.secondaryColor.value,
        thickness = 0.4.dp
    )
}
