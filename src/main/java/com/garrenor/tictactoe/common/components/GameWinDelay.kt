/*
 * Suspends the caller's coroutine for three seconds without blocking its thread.
 */
package com.garrenor.tictactoe.common.components

import kotlinx.coroutines.delay

suspend fun gameWinDelay() = delay(3000)
