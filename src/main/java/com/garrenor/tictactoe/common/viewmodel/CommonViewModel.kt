/*
 * Gives key-press haptic feedback through a view, skipped while the vibration setting is off.
 */
package com.garrenor.tictactoe.common.viewmodel

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.lifecycle.ViewModel

/**
 * Shared by the activity and its screens; MainActivity keeps isVibrationOn in step with the
 * stored settings.
 */
class CommonViewModel : ViewModel() {
    var isVibrationOn = true

    fun performHapticVibrate(view: View) {
        if (isVibrationOn) {
            // The view can still decline if haptic feedback is disabled on it.
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }
    }
}
