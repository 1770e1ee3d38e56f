/*
 * Keeps a Stats value in Compose state, so composables that read it recompose when fetchStats
 * assigns the repository's result for a user id.
 */
package com.garrenor.tictactoe.stats.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.garrenor.tictactoe.goonline.data.models.Stats
import com.garrenor.tictactoe.goonline.data.repositories.CloudRepository

class StatsViewModel : ViewModel() {
    val stats = mutableStateOf(Stats())

    fun fetchStats(cloudRepository: CloudRepository, userId: String) {
        stats.value = cloudRepository.fetchStats(userId)
    }
}
