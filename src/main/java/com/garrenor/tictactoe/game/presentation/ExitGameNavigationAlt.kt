/*
 * Pops the back stack and navigates up from the compose view's navigation controller, and only
 * after both steps reports the exit to the fragment's ViewModel.
 */
package com.garrenor.tictactoe.game.presentation

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import com.garrenor.tictactoe.game.domain.usecase.GameUsecase

/**
 * Leaves the game screen, then sends the game exit event.
 */
class ExitGameNavigationAlt(private val composeView: ComposeView, private val fragment: GameFragment) : () -> Unit {
    override fun invoke() {
        composeView.findNavController()
            .popBackStack()
        composeView.findNavController()
            .navigateUp()
        fragment.viewModel.onEvent(GameUsecase.GameExitEvent)
    }
}
