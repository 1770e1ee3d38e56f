/*
 * Sends the retry event to the ViewModel, then clears the board only in two-player and AI modes.
 */
package com.garrenor.tictactoe.game.presentation

import com.garrenor.tictactoe.common.enums.GameMode
import com.garrenor.tictactoe.game.domain.usecase.GameUsecase

/**
 * Retries the game; clears the board in two-player and AI modes.
 */
class RetryTwoPlayerOrAi(private val fragment: GameFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onEvent(GameUsecase.OnGameRetry)
        // Four-player and other modes hit the empty else, so their board is not cleared here.
        when (fragment.gameMode) {
            GameMode.TWO_PLAYER,
            GameMode.AI -> {
                fragment.viewModel.onEvent(GameUsecase.OnClearGameBoard)
            }
            else -> {}
        }
    }
}
