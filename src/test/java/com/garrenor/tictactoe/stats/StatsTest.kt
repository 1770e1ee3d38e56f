/*
 * Checks that a finished friend game updates the stats screen. Carol registers from the stats
 * screen and a Dave profile is added to the cloud. The same won board is then passed to two
 * GameViewModels, one for each side, as each player's device would receive it. Carol's screen must
 * then show one win and no losses, and Dave must have one loss in the cloud.
 */
package com.garrenor.tictactoe.stats

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import com.garrenor.tictactoe.AppTest
import com.garrenor.tictactoe.common.enums.BoardType
import com.garrenor.tictactoe.common.enums.GameMode
import com.garrenor.tictactoe.common.state.EssentialInfo
import com.garrenor.tictactoe.game.presentation.viewmodel.GameViewModel
import com.garrenor.tictactoe.goonline.data.models.GameBoard
import com.garrenor.tictactoe.goonline.data.models.UserProfile
import com.garrenor.tictactoe.goonline.data.repositories.CloudRepository
import com.garrenor.tictactoe.goonline.datastore.gamestore.GameStoreRepository
import com.garrenor.tictactoe.goonline.datastore.gamestore.gameStore
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class StatsTest : AppTest() {
    @Test
    fun aFriendGameResultShowsOnTheStatsScreen() {
        click("Stats")
        rule.onNode(hasSetTextAction()).performTextInput("Carol")
        click("Register")
        waitFor("Wins: 0")
        val carol = runBlocking { rule.activity.gameStore.data.first().userProfile!! }
        val cloud = CloudRepository(GameStoreRepository(rule.activity.gameStore), MainScope())
        val dave = UserProfile("DAVE${System.nanoTime()}", "Dave")
        runBlocking { cloud.updateUserProfile(dave) }

        // the same finished board reaches the game on each player's device: Carol took the top row
        val board = GameBoard("SESSION", listOf(1, 1, 1, 2, 2, 0, 0, 0, 0), listOf(carol.userId, dave.userId), dave.userId)
        // Each side gets its own view model with user and friend swapped, so each records the
        // result from its own side.
        listOf(carol.userId to dave.userId, dave.userId to carol.userId).forEach { (user, friend) ->
            GameViewModel(cloud, GameStoreRepository(rule.activity.gameStore), EssentialInfo(GameMode.FRIEND, BoardType.THREEX3, sessionId = "SESSION", userId = user, friendId = friend))
                .gameBoardUpdate(board)
        }
        // Dave's loss reaches the cloud from his side's view model.
        assertEquals(1, cloud.fetchStats(dave.userId).lose)

        // Leaving and reopening Stats builds the screen again, so the stats are fetched anew.
        back()
        click("Stats")
        waitFor("Wins: 1")
        waitFor("Losses: 0")
        waitFor("Carol")
    }
}
