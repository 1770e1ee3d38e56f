package com.garrenor.tictactoe.game.presentation

import android.util.Log
import com.garrenor.tictactoe.game.domain.usecase.GameUsecase

/**
 * Handles an AI move: plays the move sound and forwards the AI move event.
 */
class AiMoveHandler(private val fragment: GameFragment) : () -> Unit {
    override fun invoke() {
        Log.i("AI_MOVE", "onCreateView: On AI Move")
        // Uses the second click sound, so AI moves sound different from user taps.
        fragment.gameSound.pieceClick2MovingSound()
        fragment.viewModel.onEvent(GameUsecase.OnAIMove)
    }
}
