package com.garrenor.tictactoe.game.presentation

/**
 * singleton class i.e. object which does nothing on invoke
 */
internal object NoOpAction : () -> Unit{
    /**
     * Fills a () -> Unit slot where no step should run.
     */
    override fun invoke() { }
}
