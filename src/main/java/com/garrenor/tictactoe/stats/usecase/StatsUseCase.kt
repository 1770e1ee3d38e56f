/*
 * Declares StatsUseCase as a sealed class with no body or members.
 */
package com.garrenor.tictactoe.stats.usecase

sealed class StatsUseCase
