/*
 * End-to-end tests of online play, with connectivity shadowed by Robolectric. Alice is the app
 * under test and is driven through the UI. In the pairing test a second player, Bob, runs in the
 * same process with his own store file, CloudRepository and GameViewModel, and his game view model
 * is fed board updates from his store. Control passes back and forth: Alice requests Bob, Bob's
 * cloud fetches the request and starts a session, and then moves alternate, with waits on both
 * sides, through a win, a play-again round and Bob leaving.
 */
package com.garrenor.tictactoe.goonline

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.datastore.core.DataStoreFactory
import com.garrenor.tictactoe.AppTest
import com.garrenor.tictactoe.R
import com.garrenor.tictactoe.common.enums.BoardType
import com.garrenor.tictactoe.common.enums.GameMode
import com.garrenor.tictactoe.common.enums.GameResult
import com.garrenor.tictactoe.common.state.EssentialInfo
import com.garrenor.tictactoe.game.domain.usecase.GameUsecase
import com.garrenor.tictactoe.game.presentation.viewmodel.GameViewModel
import com.garrenor.tictactoe.goonline.data.models.UserProfile
import com.garrenor.tictactoe.goonline.data.repositories.CloudRepository
import com.garrenor.tictactoe.goonline.datastore.gamestore.GameStoreRepository
import com.garrenor.tictactoe.goonline.datastore.gamestore.GameStoreSerializer
import com.garrenor.tictactoe.goonline.datastore.gamestore.gameStore
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

class OnlineGameTest : AppTest() {
    /**
     * A getter instead of a stored value, so the service is looked up when a test runs, after the
     * rule has started the activity.
     */
    private val manager get() = rule.activity.getSystemService(ConnectivityManager::class.java)!!
    private val connectivity get() = shadowOf(manager)

    /**
     * Gives the current active network the internet capability.
     */
    private fun goOnline() {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        connectivity.setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    private fun profile() = runBlocking { rule.activity.gameStore.data.first().userProfile }

    @Test
    fun offlineTheOnlineButtonGoesNowhere() {
        goOnline()
        // The network still reports internet, but with no active network info the app must treat
        // the device as offline, show the toast and stay on the home screen.
        connectivity.setActiveNetworkInfo(null)
        click("Play Online")
        assertEquals(rule.activity.getString(R.string.internet_not_available), ShadowToast.getTextOfLatestToast())
        assertTrue(shows("Play Online"))
    }

    @Test
    fun anEmptyNameIsRefused() {
        goOnline()
        click("Play Online")
        click("Register")
        waitFor("Username field should not be empty!")
        // The refused registration stores nothing, so the profile stays null.
        assertNull(profile())
    }

    @Test
    fun twoDevicesRegisterPairAndPlayAFriendGame() {
        // the second device: its own store and cloud repository, and a game view model fed as its game screen feeds it
        val context = rule.activity.applicationContext as Context
        val bobScope = CoroutineScope(Dispatchers.Main)
        // A nanoTime-based file name keeps Bob's store apart from Alice's store and from files
        // left by earlier runs.
        val bobStore = GameStoreRepository(DataStoreFactory.create(GameStoreSerializer) { File(context.filesDir, "bob-${System.nanoTime()}.json") })
        val bobCloud = CloudRepository(bobStore, bobScope)
        // The nanoTime suffix makes Bob's id unique in the shared cloud on every run.
        val bob = UserProfile("BOB${System.nanoTime()}", "Bob", online = true)
        // Bob is registered before Alice goes online, so he is already in the list she waits for.
        runBlocking { bobCloud.updateUserProfile(bob) }

        goOnline()
        click("Play Online")
        waitFor("Register")
        rule.onNode(hasSetTextAction()).performTextInput("Alice")
        click("Register")
        waitFor("Bob")
        val alice = profile()!!
        assertEquals("Alice", alice.username)
        assertEquals("Alice", bobCloud.userProfile(alice.userId)?.username)

        val bobRow = rule.onNodeWithText("Bob").fetchSemanticsNode().boundsInRoot
        // Several rows carry a Request button; the one whose vertical centre falls within Bob's
        // name row is his. If none matches, indexOfFirst gives -1 and the lookup throws.
        rule.onAllNodesWithText("Request").fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.center.y in bobRow.top..bobRow.bottom }
            .let { rule.onAllNodesWithText("Request")[it].performClick() }
        runBlocking { bobCloud.fetchPlaygroundInfoAndStore(bob.userId) }
        // Bob's playground is fetched into his store, and the wait ends when his stored requests
        // are exactly Alice's id.
        rule.waitUntil(5_000) { idle(50); runBlocking { bobStore.gameStore.first().playGround }?.requests == listOf(alice.userId) }
        runBlocking { bobCloud.startSession(alice.userId, bob.userId) }
        // Once Bob starts the session, Alice moves first.
        waitFor("Alice's Move")

        // Waits until Bob's store shows the game has started and takes the session id from it.
        val sessionId = runBlocking { bobStore.gameStore.first { it.playGround?.inGame == true }.playGround!!.gameSessionId }
        val bobGame = GameViewModel(bobCloud, bobStore, EssentialInfo(GameMode.FRIEND, BoardType.THREEX3, sessionId = sessionId, userId = bob.userId, friendId = alice.userId))
        bobScope.launch {
            bobCloud.fetchGameBoardInfoAndStore(sessionId)
            // Every stored board change is passed on to Bob's view model as it arrives.
            bobStore.gameStore.collect { store -> store.boardState?.let { bobGame.gameBoardUpdate(it) } }
        }
        fun bobPlays(cell: Int) {
            // Bob waits for his turn as player 2 and ticks the cell, then waits until Alice's
            // screen shows as many Bob pieces as his board holds, so Alice's next tap sees his
            // move.
            rule.waitUntil(5_000) { idle(50); bobGame.currentPlayer() == 2 }
            bobGame.onEvent(GameUsecase.OnUserTick(cell))
            rule.waitUntil(5_000) { idle(50); pieces("Bob") == bobGame.gameBoardState.value.cells.count { it == 2 } }
        }
        play(4)
        // It is now Bob's turn, so this tap places nothing and Alice still has one piece.
        play(0)
        assertEquals(1, pieces("Alice"))
        bobPlays(0)
        play(1)
        bobPlays(2)
        // Alice now holds 4, 1 and 7, the middle column, which wins, and Bob's side must record a
        // LOSE.
        play(7)
        assertEquals(3, pieces("Alice"))
        waitFor("You Win!")
        rule.waitUntil(5_000) { idle(50); bobGame.gameResult.value == GameResult.LOSE }

        click("Play Again")
        // Play Again shows up on Bob's side as playAgainRequestId set to Alice's id, and once he
        // accepts, Alice's board clears to nine empty cells.
        rule.waitUntil(5_000) { idle(50); bobGame.gameBoardState.value.playAgainRequestId == alice.userId }
        bobGame.onEvent(GameUsecase.OnAcceptPlayAgainRequest)
        rule.waitUntil(5_000) { idle(50); emptyCells(9).size == 9 }
        assertFalse(shows("You Win!"))
        waitFor("Alice's Move")

        // Bob cancelling reaches Alice as a message that her friend left; the scope is cancelled
        // last to stop Bob's collector.
        bobGame.onEvent(GameUsecase.OnCancelPlayRequest)
        waitFor("Your friend left the game")
        bobScope.cancel()
    }
}
