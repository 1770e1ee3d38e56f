/*
 * Checks the game store serializer and the cloud stats. A stored value must survive a write and a
 * read, while bytes that are not JSON must read back as the default GameDataStore instead of
 * failing. For stats, three fresh players get 100, 101 and 102 wins, and the first also gets one
 * loss. The middle player's stats must show its own counts and rank 2, with the three listed by
 * wins, most first.
 */
package com.garrenor.tictactoe.goonline

import com.garrenor.tictactoe.goonline.data.models.UserProfile
import com.garrenor.tictactoe.goonline.data.repositories.CloudRepository
import androidx.datastore.core.DataStoreFactory
import com.garrenor.tictactoe.goonline.datastore.gamestore.GameDataStore
import com.garrenor.tictactoe.goonline.datastore.gamestore.GameStoreRepository
import com.garrenor.tictactoe.goonline.datastore.gamestore.GameStoreSerializer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreAndCloudTest {
    @Test
    fun aStoreFileThatDoesNotParseReadsAsTheDefault() = runBlocking {
        val stored = GameDataStore(UserProfile("ID", "Eve"))
        val output = ByteArrayOutputStream().also { GameStoreSerializer.writeTo(stored, it) }
        assertEquals(stored, GameStoreSerializer.readFrom(ByteArrayInputStream(output.toByteArray())))
        assertEquals(GameDataStore(), GameStoreSerializer.readFrom(ByteArrayInputStream("{not json".toByteArray())))
    }

    @Test
    fun statsRankPlayersByWins() {
        // createTempFile only reserves a unique name; deleting the file leaves a fresh path, so
        // the store starts with no file.
        val store = DataStoreFactory.create(GameStoreSerializer) { File.createTempFile("store", ".json").also { it.delete() } }
        val cloud = CloudRepository(GameStoreRepository(store), MainScope())
        // The nanoTime suffix keeps these players apart from any left in the cloud by earlier
        // runs.
        val ids = (1..3).map { "RANK$it-${System.nanoTime()}" }
        ids.forEachIndexed { index, id ->
            runBlocking { cloud.updateUserProfile(UserProfile(id, "Player$index")) }
            repeat(100 + index) { cloud.recordResult(id, true) }
        }
        cloud.recordResult(ids[0], false)
        val stats = cloud.fetchStats(ids[1])
        // ids[1] has 101 wins and no losses, and only ids[2] with 102 wins ranks above it, so its
        // rank is 2.
        assertEquals(listOf(101L, 0L, 2L), listOf(stats.wins.toLong(), stats.lose.toLong(), stats.rank))
        // Wins of 102, 101 and 100 put the players in the reverse of creation order at the top of
        // the list.
        assertEquals(ids.reversed(), stats.topPlayersList.take(3).map { it.userId })
        assertEquals(1, cloud.fetchStats(ids[0]).lose)
    }
}
