package com.garrenor.tictactoe.game.presentation

import com.garrenor.tictactoe.game.domain.usecase.GameUsecase

/**
 * custom func class helps in extra steps on request to accept another game request
 */
internal class AcceptPlayAgainRequest(private val fragment: GameFragment) : () -> Unit {
    override fun invoke() {
        // Only forwards the accept event; no navigation happens, so this screen stays.
        fragment.viewModel.onEvent(GameUsecase.OnAcceptPlayAgainRequest)
    }
}
