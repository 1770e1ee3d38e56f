package com.garrenor.tictactoe.game.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garrenor.tictactoe.common.functionality.ThemePicker
import com.garrenor.tictactoe.ui.theme.headerTitle

/**
 * Names longer than 12 characters keep only their first 12, so no name shows fewer characters
 * than a 12-character name, which is shown whole.
 */
@Composable
fun UserMove(
    username: String,
) {
    // Long names are shortened so the title fits on one line
    val formattedUserName = if (username.length > 12) {
        "${username.substring(0, 12)}'s Move"
    } else {
        "${username}'s Move"
    }

    Column(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = formattedUserName,
            style = headerTitle.copy(color = ThemePicker.secondaryColor.value)
        )
    }

}
