package com.garrenor.tictactoe.game.presentation

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import com.garrenor.tictactoe.game.domain.usecase.GameUsecase

/**
 * custom func class helps in extra steps on request to cancel the game
 * after which a popBackStack with navigateUp is performed
 */
internal class CancelPlayAndPopBack(private val fragment: GameFragment, private val view: ComposeView) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onEvent(GameUsecase.OnCancelPlayRequest)
        // The board is not cleared here. popBackStack removes the top entry, then navigateUp moves
        // up once more from there.
        view.findNavController().popBackStack()
        view.findNavController().navigateUp()
    }
}
