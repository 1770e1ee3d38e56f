/*
 * Lists the other players with request and accept actions, and moves this device into a FRIEND
 * game once its playground shows one. The compose screen starts the cloud listener for this user's
 * playground. That listener copies the playground into the game store, and the collector set up in
 * onViewCreated watches the store and navigates to the game. Accepting writes the session and both
 * playgrounds, which reach both devices by the same path.
 */
package com.garrenor.tictactoe.goonline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.garrenor.tictactoe.R
import com.garrenor.tictactoe.common.components.UserItemLayout
import com.garrenor.tictactoe.common.constants.BundleKey
import com.garrenor.tictactoe.common.enums.BoardType
import com.garrenor.tictactoe.common.enums.GameMode
import com.garrenor.tictactoe.common.functionality.ThemePicker
import com.garrenor.tictactoe.common.functionality.composeScreen
import com.garrenor.tictactoe.common.functionality.navigate
import com.garrenor.tictactoe.goonline.data.repositories.CloudRepository
import com.garrenor.tictactoe.goonline.datastore.gamestore.GameStoreRepository
import com.garrenor.tictactoe.goonline.datastore.gamestore.gameStore
import com.garrenor.tictactoe.ui.theme.headerTitle
import kotlinx.coroutines.launch

/**
 * The other registered players. Request asks one to play; Accept starts the session, and both
 * devices open the game when their playground says they are in it.
 */
class FriendFragment : Fragment() {
    /**
     * Session id of the last game opened from here, so each session is navigated to once even
     * though the store emits on every change.
     */
    private var openedSessionId = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            requireContext().gameStore.data.collect { store ->
                val userId = store.userProfile?.userId ?: return@collect
                val playground = store.playGround ?: return@collect
                // Navigates only for this user's own playground, only while it is in a game, and
                // only for a session not opened yet.
                if (playground.userId == userId && playground.inGame && playground.gameSessionId != openedSessionId) {
                    openedSessionId = playground.gameSessionId
                    // The board type is always 3x3, matching the nine cells startSession writes.
                    navigate(
                        R.id.gameFragment,
                        bundleOf(
                            BundleKey.GAME_MODE to GameMode.FRIEND.name,
                            BundleKey.BOARD_TYPE to BoardType.THREEX3.name,
                            BundleKey.SESSION_ID to playground.gameSessionId,
                            BundleKey.USER_ID to userId,
                            BundleKey.FRIEND_ID to playground.friendId
                        )
                    )
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = composeScreen {
        // remember keeps one repository pair across recompositions, so CloudRepository's set of
        // started listeners is not lost.
        val gameStoreRepository = remember { GameStoreRepository(requireContext().gameStore) }
        val cloudRepository = remember { CloudRepository(gameStoreRepository, viewLifecycleOwner.lifecycleScope) }
        // Starts as null, so the screen draws nothing until the first store value arrives.
        val store by gameStoreRepository.gameStore.collectAsState(null)
        val users by remember { cloudRepository.userProfiles() }.collectAsState(listOf())
        // Without a stored profile the list is not drawn.
        val userProfile = store?.userProfile ?: return@composeScreen
        val playground = store?.playGround
        // Runs once per user id; CloudRepository also ignores repeat requests for the same
        // playground.
        LaunchedEffect(userProfile.userId) { cloudRepository.fetchPlaygroundInfoAndStore(userProfile.userId) }
        Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            Text("Friends", modifier = Modifier.padding(16.dp), style = headerTitle.copy(color = ThemePicker.secondaryColor.value))
            LazyColumn {
                // This user is left out, and rows are keyed by user id so they keep their state
                // when the list changes. In each row the listed user is startSession's requester
                // and this user the accepter, and isRequested reads this user's own playground.
                items(users.filter { it.userId != userProfile.userId }, key = { it.userId }) { user ->
                    UserItemLayout(
                        modifier = Modifier.fillMaxWidth(),
                        username = user.username,
                        isUserOnline = user.online,
                        playRequestEvent = { cloudRepository.sendPlayRequest(userProfile.userId, user.userId) },
                        acceptRequestEvent = {
                            lifecycleScope.launch { cloudRepository.startSession(user.userId, userProfile.userId) }
                        },
                        isRequested = user.userId in playground?.requests.orEmpty()
                    )
                }
            }
        }
    }
}
