package com.garrenor.tictactoe.game.presentation

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import com.garrenor.tictactoe.game.domain.usecase.GameUsecase

/**
 * custom func class helps in extra steps on request to cancel the game
 * after which a navigateUp is performed
 */
internal class CancelPlayAndNavigateUp(private val fragment: GameFragment, private val view: ComposeView) : () -> Unit {
    override fun invoke() {
        // Both events reach the view model before navigateUp leaves this screen: cancel first,
        // then the board is cleared.
        fragment.viewModel.onEvent(GameUsecase.OnCancelPlayRequest)
        fragment.viewModel.onEvent(GameUsecase.OnClearGameBoard)
        view.findNavController().navigateUp()
    }
}
