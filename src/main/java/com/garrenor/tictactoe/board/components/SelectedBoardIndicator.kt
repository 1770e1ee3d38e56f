/*
 * Draws a centered row of small circular dots that shows which board is selected.
 * SelectedBoardIndicator takes its first index from the game mode and draws one dot per index up
 * to 2 through CustomRadioIndicator. For the selected index it also calls the callback while
 * composing.
 */
package com.garrenor.tictactoe.board.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.garrenor.tictactoe.common.enums.GameMode
import com.garrenor.tictactoe.common.functionality.ThemePicker

@Composable
fun SelectedBoardIndicator(gameMode: GameMode,selectedBoardIndex:Int,eventPropagate:(index:Int)->Unit){
    //four-player mode skips the first board
    val start = when(gameMode){
        // With start 1 the loop covers indices 1 and 2, so two dots are drawn instead of three.
        GameMode.FOUR_PLAYER-> 1
        else->0
    }
    Row(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        for(index in start until 3){
            if(index==selectedBoardIndex){
                // This runs on every recomposition, not on a tap. If selectedBoardIndex lies
                // outside start..2, it is never called and no dot is filled.
                eventPropagate(index)
            }
            CustomRadioIndicator(isSelected = index==selectedBoardIndex,indicatorSize = 10.dp)
        }
    }
}

@Composable
private fun CustomRadioIndicator(isSelected: Boolean, indicatorSize: Dp){
    Row(
        modifier = Modifier.padding(horizontal = 8.dp)
            .size(indicatorSize)
            .clip(RoundedCornerShape(100))
            .background(
                color = if(isSelected)ThemePicker.secondaryColor.value else Color.Transparent
            ).border(
                width = 1.dp,
                color = ThemePicker.secondaryColor.value,
                shape = RoundedCornerShape(100)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

    }
}
