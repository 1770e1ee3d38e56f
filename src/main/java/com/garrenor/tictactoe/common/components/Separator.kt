/*
 * Draws a thin horizontal divider in the colour the caller passes in.
 */
package com.garrenor.tictactoe.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun Separator(color: Color) {
    // Padding comes before background, so the 0.6 dp coloured strip is inset 15 dp on each side
    // and those margins stay uncoloured.
    Spacer(
        modifier = Modifier
            .padding(horizontal = 15.dp)
            .fillMaxWidth()
            .height(0.6f.dp)
            .background(color)
    )
}
