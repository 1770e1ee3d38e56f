/*
 * Draws the dialog content shown after a draw or a loss. A circular close button sits at the top
 * right, then a result title, a middle element and an action button, all tinted with
 * ThemePicker.secondaryColor. Both buttons play the shared GameDialogue click sound and fire
 * haptic feedback through commonViewModel before calling the caller's callback. gameResult is the
 * only input that changes the layout: it picks the title, the middle element and the button label.
 */
package com.garrenor.tictactoe.common.components

import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garrenor.tictactoe.R
import com.garrenor.tictactoe.common.enums.GameResult
import com.garrenor.tictactoe.common.functionality.ThemePicker
import com.garrenor.tictactoe.common.viewmodel.CommonViewModel
import com.garrenor.tictactoe.ui.theme.headerSubTitle
import com.garrenor.tictactoe.ui.theme.headerTitle
import com.garrenor.tictactoe.ui.theme.ThemeDialogBackground

/**
 * The caller owns dismissal and restarting. onCloseEvent runs from the close icon and
 * onDialogueButtonClick runs from the bottom button. view is passed only to performHapticVibrate.
 */
@Composable
fun GameDrawLoseDialogueContent(
    gameResult: GameResult,
    commonViewModel: CommonViewModel,
    view: View,
    onCloseEvent: () -> Unit,
    onDialogueButtonClick: () -> Unit
){
    // The column sizes itself to its content on the dialog background and centres each child
    // horizontally.
    Column(
        modifier = Modifier
            .wrapContentSize()
            .background(ThemeDialogBackground),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // Zero-width spacers like this one add only vertical gaps.
        Spacer(
            modifier = Modifier
                .wrapContentWidth()
                .height(2.dp)
        )
        // The row spans the available width and uses End arrangement to push the close button into
        // the top-right corner.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 7.dp, end = 7.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Sound and vibration run before onCloseEvent, so the feedback fires even when the
            // callback removes the dialog. RoundedCornerShape(100) means 100 percent corners,
            // which makes the border a circle.
            IconButton(
                onClick = {
                    GameDialogue.gameSound.clickSound()
                    commonViewModel.performHapticVibrate(view)
                    onCloseEvent()
                },
                modifier = Modifier
                    .size(25.dp)
                    .border(
                        BorderStroke(
                            0.8.dp,
                            ThemePicker.secondaryColor.value
                        ), RoundedCornerShape(100)
                    )
                    .padding(8.dp)
            ) {
                // The border is drawn on the 25 dp box and the 8 dp padding is applied inside it,
                // leaving 25 − 2×8 = 9 dp for this icon.
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = "Game Close",
                    tint = ThemePicker.secondaryColor.value
                )
            }
        }
        Spacer(
            modifier = Modifier
                .wrapContentWidth()
                .height(5.dp)
        )
        // Only DRAW gets the "DRAW" title; every other result, not just LOSE, shows "You Lose!".
        Text(
            text = if (gameResult == GameResult.DRAW) "DRAW" else "You Lose!",
            style = headerTitle.copy(
                color = ThemePicker.secondaryColor.value,
                fontSize = 20.sp
            )
        )
        Spacer(modifier = Modifier.wrapContentWidth().height(12.dp))
        // The when covers DRAW and LOSE; any other result adds nothing here, so the 12 dp gap
        // leads straight to the next spacer.
        when(gameResult){
            GameResult.DRAW -> {
                Text(
                    text = "Better Luck Next Time!",
                    style = headerSubTitle.copy(
                        color = ThemePicker.secondaryColor.value,
                        fontSize = 17.sp,
                        fontStyle = FontStyle.Italic
                    )
                )
            }
            GameResult.LOSE -> {
                Icon(
                    painter = painterResource(id = R.drawable.ic_game_retry),
                    contentDescription = "Game Retry",
                    tint = ThemePicker.secondaryColor.value,
                    modifier = Modifier.size(50.dp)
                )
            }
            else -> {}
        }
        Spacer(
            modifier = Modifier
                .wrapContentWidth()
                .height(5.dp)
        )
        // DRAW gives "Play Again"; any other result gives "Retry".
        val gameWinBtnText =
            if(gameResult == GameResult.DRAW)
                "Play Again"
            else
                "Retry"
        // This button uses the same click-sound-then-haptic order as the close icon before it
        // hands off to onDialogueButtonClick.
        CustomButton(
            onButtonClick = {
                GameDialogue.gameSound.clickSound()
                commonViewModel.performHapticVibrate(view)
                onDialogueButtonClick()
            },
            buttonText = gameWinBtnText
        )
        Spacer(
            modifier = Modifier
                .wrapContentWidth()
                .height(5.dp)
        )
    }
}
