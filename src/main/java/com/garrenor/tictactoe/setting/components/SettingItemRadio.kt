/*
 * Draws one settings row with a title on the left and a radio button on the right, over the
 * current ThemePicker primary color. The row keeps no state of its own. The caller supplies the
 * selection through isEnabled and gets taps through radioButtonEvent, so the button only changes
 * when the caller recomposes with a new value.
 */
package com.garrenor.tictactoe.setting.components

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garrenor.tictactoe.common.functionality.ThemePicker
import com.garrenor.tictactoe.ui.theme.headerTitle
import com.garrenor.tictactoe.ui.theme.ThemeBlueLight

@Composable
fun SettingItemRadio(
    title: String,
    isEnabled: Boolean,
    radioButtonEvent: () -> Unit
) {
    // Captured during composition so the click lambda can fire haptic feedback on the hosting
    // view.
    val view = LocalView.current
    Row(
        Modifier
            .fillMaxWidth()
            .background(ThemePicker.primaryColor.value),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {

        // The title takes 70% of the width. The next Row is then measured against what is left, so
        // its fillMaxWidth fills the remaining 30% and pushes the button to the right edge.
        Row(
            Modifier.fillMaxWidth(0.7f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = title, style = headerTitle.copy(color = ThemePicker.secondaryColor.value, fontSize = 16.sp),
            )
        }


        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End,
        ) {
            // A tap plays a keyboard-tap haptic and then calls radioButtonEvent; the selected
            // state is never flipped here.
            RadioButton(
                selected = isEnabled,
                onClick = {
                    view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                    radioButtonEvent()
                },
                colors = RadioButtonDefaults.colors(
                    selectedColor = ThemePicker.secondaryColor.value,
                    unselectedColor = ThemeBlueLight
                )
            )
            // Keeps the button 22dp in from the right edge.
            Spacer(modifier = Modifier.width(22.dp))
        }
    }
}
