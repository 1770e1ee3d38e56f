/*
 * Suspend contract for playground operations: one is keyed by a user id, the other takes a whole
 * Playground.
 */
package com.garrenor.tictactoe.goonline.data.service

import com.garrenor.tictactoe.goonline.data.models.Playground

interface PlaygroundService {
    suspend fun fetchPlaygroundInfoAndStore(userId: String)
    suspend fun updatePlayground(playground: Playground)
}
