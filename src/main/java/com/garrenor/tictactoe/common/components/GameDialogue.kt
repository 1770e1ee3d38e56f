/*
 * Gives code that has no activity at hand the running sound player, and draws the win dialogue.
 * The dialogue runs a one-time effect that plays a sound, waits, and then sets a state flag; that
 * flag recomposes the column to add the star. The close and play-again buttons get handlers built
 * by GameWinCloseClick and GameWinDialogueButtonClick from the given callbacks, the shared
 * CommonViewModel and the view.
 */
package com.garrenor.tictactoe.common.components

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garrenor.tictactoe.R
import com.garrenor.tictactoe.common.functionality.GameSound
import com.garrenor.tictactoe.common.functionality.ThemePicker
import com.garrenor.tictactoe.common.viewmodel.CommonViewModel
import com.garrenor.tictactoe.ui.theme.ThemeDialogBackground
import com.garrenor.tictactoe.ui.theme.headerTitle

/**
 * Holds the running activity's sound player for the dialogues and game screens.
 */
object GameDialogue {
    /**
     * A lateinit that MainActivity.onCreate assigns. Any read before that throws
     * UninitializedPropertyAccessException, and each new activity replaces the value.
     */
    lateinit var gameSound: GameSound
}

/**
 * Result dialogue for a win: the pop sound plays at once and the star shows after gameWinDelay.
 */
@Composable
fun GameWinDialogueContent(
    title: String,
    commonViewModel: CommonViewModel,
    view: View,
    onCloseEvent: () -> Unit,
    onDialogueButtonClick: () -> Unit
) {
    // remember keeps the flag across recompositions, so the star stays once shown; leaving
    // composition and coming back starts it at false again.
    var isStarShown by remember { mutableStateOf(false) }
    // Keyed on Unit, so recomposition does not restart the sequence. If the dialogue leaves
    // composition during the delay, the effect is cancelled and the flag is never set.
    LaunchedEffect(Unit) {
        gameWinPopSound()
        gameWinDelay()
        isStarShown = true
    }
    Column(
        modifier = Modifier.wrapContentSize().background(ThemeDialogBackground).padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Aligning to End moves only the close button to the right edge of the otherwise centred
        // column.
        IconButton(onClick = GameWinCloseClick(commonViewModel, view, onCloseEvent), modifier = Modifier.align(Alignment.End)) {
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = "Game Close",
                tint = ThemePicker.secondaryColor.value
            )
        }
        Image(painter = painterResource(R.drawable.ic_trophy), contentDescription = "Trophy", modifier = Modifier.size(60.dp))
        Text(text = title, style = headerTitle.copy(color = ThemePicker.secondaryColor.value, fontSize = 20.sp))
        if (isStarShown) {
            Image(painter = painterResource(R.drawable.ic_star), contentDescription = "Star", modifier = Modifier.size(40.dp))
        }
        CustomButton(
            onButtonClick = GameWinDialogueButtonClick(commonViewModel, view, onDialogueButtonClick),
            buttonText = "Play Again"
        )
    }
}
