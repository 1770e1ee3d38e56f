package com.garrenor.tictactoe.game.presentation

/** Placeholder for callbacks that take no action. */
object NoOpCallback : () -> Unit {
    /**
     * Single shared instance; calling it, any number of times, does nothing.
     */
    override fun invoke() {
        // Intentionally empty
    }
}
