/*
 * Shows the signed-in player's avatar, name, wins, losses, rank and a numbered list of top
 * players. The Compose screen reads the game store and draws nothing until a store with a user
 * profile has been emitted. Once a profile exists, a LaunchedEffect keyed on its user id asks the
 * view model to fetch stats through a CloudRepository built on the same store. The texts are then
 * filled from the view model's stats.
 */
package com.garrenor.tictactoe.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.garrenor.tictactoe.common.functionality.ThemePicker
import com.garrenor.tictactoe.common.functionality.composeScreen
import com.garrenor.tictactoe.goonline.data.repositories.CloudRepository
import com.garrenor.tictactoe.goonline.datastore.gamestore.GameStoreRepository
import com.garrenor.tictactoe.goonline.datastore.gamestore.gameStore
import com.garrenor.tictactoe.stats.components.StatsAvatar
import com.garrenor.tictactoe.stats.viewmodel.StatsViewModel
import com.garrenor.tictactoe.ui.theme.headerTitle

class StatsFragment : Fragment() {
    private val viewModel: StatsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = composeScreen {
        // remember keeps one repository across recompositions, so the store flow is not rebuilt on
        // every redraw.
        val gameStoreRepository = remember { GameStoreRepository(requireContext().gameStore) }
        // Starting from null lets the first frame draw at once, blank, instead of waiting for the
        // store to load.
        val store by gameStoreRepository.gameStore.collectAsState(null)
        // Returning early leaves the screen empty and skips the fetch entirely until the store
        // holds a profile.
        val userProfile = store?.userProfile ?: return@composeScreen
        // Keyed on userId, the fetch runs once for each user and again only when the id changes,
        // not on every recomposition.
        LaunchedEffect(userProfile.userId) {
            viewModel.fetchStats(CloudRepository(gameStoreRepository, lifecycleScope), userProfile.userId)
        }
        val stats = viewModel.stats.value
        val style = headerTitle.copy(color = ThemePicker.secondaryColor.value)
        Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            StatsAvatar(userProfile.username)
            Text(userProfile.username, modifier = Modifier.padding(12.dp), style = style)
            Text("Wins: ${stats.wins}", style = style)
            Text("Losses: ${stats.lose}", style = style)
            Text("Rank: ${stats.rank}", style = style)
            Text("Top Players", modifier = Modifier.padding(12.dp), style = style)
            // Players are listed in the order the stats give them, so index 0 prints as "1. name:
            // N wins".
            stats.topPlayersList.forEachIndexed { index, player ->
                Text("${index + 1}. ${player.username}: ${player.wins} wins", style = style)
            }
        }
    }
}
