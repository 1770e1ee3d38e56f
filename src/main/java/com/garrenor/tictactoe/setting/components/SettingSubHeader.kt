/*
 * Draws a small left-aligned section label inset by 10dp, the same inset SettingItemRadio gives
 * its title. It has no state and no callbacks, and its color follows the current ThemePicker
 * secondary color.
 */
package com.garrenor.tictactoe.setting.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garrenor.tictactoe.common.functionality.ThemePicker
import com.garrenor.tictactoe.ui.theme.headerSubTitle

@Composable
fun SettingSubHeader(subHeaderTitleText: String) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Spacer(modifier = Modifier.width(10.dp))
        // The headerSubTitle style is copied with only its size and color overridden, so its other
        // attributes are kept.
        Text(
            text = subHeaderTitleText,
            modifier = Modifier,
            style = headerSubTitle.copy(fontSize = 10.sp, color = ThemePicker.secondaryColor.value),
        )
    }
}
