package com.garrenor.tictactoe.game.presentation

import com.garrenor.tictactoe.game.domain.usecase.GameUsecase

/**
 * Resets the back-press state in the ViewModel.
 */
class BackPressHandler(private val fragment: GameFragment) : () -> Unit {
    override fun invoke() {
        // Only resets the flag; no navigation or exit event happens here.
        fragment.viewModel.onEvent(GameUsecase.OnBackPress(false))
    }
}
