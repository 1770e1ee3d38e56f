/*
 * Exposes the shared GameDialogue pop sound as a suspend function that coroutines can call in
 * sequence.
 */
package com.garrenor.tictactoe.common.components

suspend fun gameWinPopSound() = GameDialogue.gameSound.triggerPopSound()
