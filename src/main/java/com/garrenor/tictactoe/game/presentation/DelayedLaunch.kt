package com.garrenor.tictactoe.game.presentation

import com.garrenor.tictactoe.common.enums.GameResult
import com.garrenor.tictactoe.game.domain.usecase.GameUsecase
import kotlinx.coroutines.delay

/**
 * Waits before triggering the delay-launch event.
 *
 * @param gameResult The current game result
 */
class DelayedLaunch(private val gameResult: GameResult, private val fragment: GameFragment) {

    /**
     * Delays based on game result, then fires OnDelayLaunch event.
     */
    suspend fun run() {
        // A draw or win waits 1,000 ms; every other result waits 2,000 ms.
        if (gameResult == GameResult.DRAW || gameResult == GameResult.WIN) {
            delay(1_000)
        } else {
            delay(2_000)
        }
        // Cancelling the coroutine during the delay skips this event.
        fragment.viewModel.onEvent(GameUsecase.OnDelayLaunch(true))
    }
}
