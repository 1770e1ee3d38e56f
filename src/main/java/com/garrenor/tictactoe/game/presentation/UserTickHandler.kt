package com.garrenor.tictactoe.game.presentation

import android.util.Log
import com.garrenor.tictactoe.game.domain.usecase.GameUsecase

/**
 * Handles a user tap on a board cell: plays the move sound and forwards the tick.
 */
class UserTickHandler(private val fragment: GameFragment) : (Int) -> Unit {
    /**
     * The position goes to the ViewModel unchecked; the sound plays on every tap first.
     */
    override fun invoke(position: Int) {
        Log.i("HIDDEN_BUG", "onCreateView: $position")
        fragment.gameSound.pieceClick1MovingSound()
        fragment.viewModel.onEvent(GameUsecase.OnUserTick(position))
    }
}
