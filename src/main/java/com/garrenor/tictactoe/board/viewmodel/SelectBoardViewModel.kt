/*
 * Holds the board screen's choices as Compose states, so a composable reading them redraws when
 * onEvent or the screen changes them.
 */
package com.garrenor.tictactoe.board.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.garrenor.tictactoe.board.usecase.SelectBoardUseCase
import com.garrenor.tictactoe.common.enums.BoardType
import com.garrenor.tictactoe.common.enums.GameLevel
import com.garrenor.tictactoe.common.enums.GameMode
import com.garrenor.tictactoe.common.enums.PlayerCount

class SelectBoardViewModel : ViewModel() {
    val gameMode = mutableStateOf(GameMode.AI)
    val playerCount = mutableStateOf(PlayerCount.ONE)
    val boardIndex = mutableStateOf(0)
    /**
     * Pairs the board type with its indicator index. It is kept apart from boardIndex, which
     * changing the image selection leaves untouched.
     */
    val boardInfo = mutableStateOf(BoardType.THREEX3 to 0)
    val gameLevel = mutableStateOf(GameLevel.EASY)

    fun onEvent(event: SelectBoardUseCase) {
        when (event) {
            is SelectBoardUseCase.OnBoardTypeChange -> boardIndex.value = event.index
            is SelectBoardUseCase.OnGameModeEvent -> {
                gameMode.value = event.gameMode
                // four players have no 3x3 board
                if (event.gameMode == GameMode.FOUR_PLAYER && boardIndex.value == 0) boardIndex.value = 1
            }
            is SelectBoardUseCase.OnPlayerCountEvent -> playerCount.value = event.playerCount
            is SelectBoardUseCase.OnBoardInfoEvent -> boardInfo.value = event.boardInfo
        }
    }
}
