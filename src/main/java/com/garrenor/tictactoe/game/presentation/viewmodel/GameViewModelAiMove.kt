/*
 * Waits 50 ms on a THREEX3 board, otherwise not at all, then returns aiMove()'s result.
 */
package com.garrenor.tictactoe.game.presentation.viewmodel

import com.garrenor.tictactoe.common.enums.BoardType

import kotlinx.coroutines.delay

suspend fun GameViewModel.aiMoveValue():Int{
    val delayTime = if (boardType == BoardType.THREEX3) 50L else 0L
    delay(delayTime)
    return aiMove()
}
