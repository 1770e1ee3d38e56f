/*
 * Wraps the dialog's main button action as a function object that plays the click sound, vibrates,
 * then runs the callback.
 */
package com.garrenor.tictactoe.common.components

import android.view.View
import com.garrenor.tictactoe.common.viewmodel.CommonViewModel

class GameWinDialogueButtonClick(
    private val commonViewModel: CommonViewModel,
    private val view: View,
    private val onDialogueButtonClick: () -> Unit
): () -> Unit{
    /**
     * Feedback always comes before onDialogueButtonClick.
     */
    override fun invoke() {
        GameDialogue.gameSound.clickSound()
        commonViewModel.performHapticVibrate(view)
        onDialogueButtonClick()
    }
}
