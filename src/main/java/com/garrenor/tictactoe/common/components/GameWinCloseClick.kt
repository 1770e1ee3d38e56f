/*
 * Wraps close-button handling as a reusable function object that gives click and haptic feedback,
 * then closes.
 */
package com.garrenor.tictactoe.common.components

import android.view.View
import com.garrenor.tictactoe.common.viewmodel.CommonViewModel

class GameWinCloseClick(
    private val commonViewModel: CommonViewModel,
    private val view: View,
    private val onCloseEvent: () -> Unit
): () -> Unit{
    /**
     * The feedback runs first and the caller's onCloseEvent runs last.
     */
    override fun invoke() {
        GameDialogue.gameSound.clickSound()
        commonViewModel.performHapticVibrate(view)
        onCloseEvent()
    }
}
