package com.garrenor.tictactoe.game.presentation

/** Placeholder for callbacks that take no action (other call site). */
object NoOpCallback2 : () -> Unit {
    /**
     * Separate object from NoOpCallback, so the two are never equal.
     */
    override fun invoke() {
        // Intentionally empty
    }
}
