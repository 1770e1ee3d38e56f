/*
 * Sends the retry event to the ViewModel, then clears the board only for two-player, four-player
 * and AI modes.
 */
package com.garrenor.tictactoe.game.presentation

import com.garrenor.tictactoe.common.enums.GameMode
import com.garrenor.tictactoe.game.domain.usecase.GameUsecase

/**
 * Retries the game; clears the board in two-player, four-player and AI modes.
 */
class RetryAllModes(private val fragment: GameFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onEvent(GameUsecase.OnGameRetry)
        // Modes not listed fall to the empty else and get only the retry event.
        when (fragment.gameMode) {
            GameMode.TWO_PLAYER,
            GameMode.FOUR_PLAYER,
            GameMode.AI -> {
                fragment.viewModel.onEvent(GameUsecase.OnClearGameBoard)
            }
            else -> {}
        }
    }
}
