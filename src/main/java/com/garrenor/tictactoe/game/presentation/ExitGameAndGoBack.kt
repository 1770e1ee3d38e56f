package com.garrenor.tictactoe.game.presentation

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import com.garrenor.tictactoe.game.domain.usecase.GameUsecase

/**
 * Sends the game exit event, leaves the game screen and resets the back-press state.
 */
class ExitGameAndGoBack(private val fragment: GameFragment, private val composeView: ComposeView) : () -> Unit {
    override fun invoke() {
        // Unlike ExitGameNavigation, the exit event is sent before navigating.
        fragment.viewModel.onEvent(GameUsecase.GameExitEvent)
        composeView.findNavController().popBackStack()
        composeView.findNavController().navigateUp()
        // Back-press state is reset last, after leaving the screen.
        fragment.viewModel.onEvent(GameUsecase.OnBackPress(false))
    }
}
