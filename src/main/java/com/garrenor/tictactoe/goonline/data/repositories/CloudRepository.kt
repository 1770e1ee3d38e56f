/*
 * Reads and writes the online game's cloud tables, each keyed by a user or session id. The fetch
 * methods start a listener through listen, which feeds each non-null cloud value into the matching
 * GameStoreRepository field, so screens observe the local store rather than the cloud. Writes go
 * straight to CloudDatabase, and the session, request and stats helpers are built from them.
 */
package com.garrenor.tictactoe.goonline.data.repositories

import cloud.CloudDatabase
import com.garrenor.tictactoe.common.functionality.Generate
import com.garrenor.tictactoe.goonline.data.models.GameBoard
import com.garrenor.tictactoe.goonline.data.models.Playground
import com.garrenor.tictactoe.goonline.data.models.Stats
import com.garrenor.tictactoe.goonline.data.models.UserProfile
import com.garrenor.tictactoe.goonline.data.service.PlaygroundService
import com.garrenor.tictactoe.goonline.data.service.UserProfileService
import com.garrenor.tictactoe.goonline.datastore.gamestore.GameStoreRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Table names. Keys are user ids in every table except boards, where they are session ids.
 */
private const val USERS = "users"
private const val PLAYGROUNDS = "playgrounds"
private const val BOARDS = "boards"
private const val STATS = "stats"

/**
 * The cloud side of the online game. A fetch starts listening to the cloud value, once per key,
 * in scope, and keeps this device's game store up to date with it.
 */
class CloudRepository(
    private val gameStoreRepository: GameStoreRepository,
    private val scope: CoroutineScope
) : PlaygroundService, UserProfileService {
    /**
     * The "table/key" pairs already started on this instance, so a second fetch of the same key
     * adds no second listener.
     */
    private val listening = mutableSetOf<String>()

    private fun <T : Any> listen(table: String, key: String, store: suspend (T) -> Unit) {
        // An empty key starts nothing, and add returns false for a pair that is already listening.
        if (key.isEmpty() || !listening.add("$table/$key")) return
        // The listener runs until scope ends; null values are skipped, so the store keeps its last
        // value.
        scope.launch { CloudDatabase.observe<T>(table, key).filterNotNull().collect { store(it) } }
    }

    override suspend fun fetchAndStoreUserProfileInfo(userId: String) =
        listen<UserProfile>(USERS, userId) { gameStoreRepository.updateUserProfile(it) }

    override suspend fun updateUserProfile(userProfile: UserProfile) =
        CloudDatabase.write(USERS, userProfile.userId, userProfile)

    override suspend fun updateOnlineStatus(isOnline: Boolean, userId: String) =
        CloudDatabase.update<UserProfile>(USERS, userId) { it.copy(online = isOnline) }

    override suspend fun fetchPlaygroundInfoAndStore(userId: String) =
        listen<Playground>(PLAYGROUNDS, userId) { gameStoreRepository.updatePlayground(it) }

    override suspend fun updatePlayground(playground: Playground) =
        CloudDatabase.write(PLAYGROUNDS, playground.userId, playground)

    suspend fun fetchGameBoardInfoAndStore(gameSessionKey: String) =
        listen<GameBoard>(BOARDS, gameSessionKey) { gameStoreRepository.updateBoardState(it) }

    suspend fun updateGameBoard(gameSessionKey: String, gameBoard: GameBoard) =
        CloudDatabase.write(BOARDS, gameSessionKey, gameBoard)

    fun userProfiles(): Flow<List<UserProfile>> = CloudDatabase.observeAll(USERS)

    fun userProfile(userId: String): UserProfile? = CloudDatabase.read(USERS, userId)

    /**
     * Puts the request on the friend's playground, where their friends screen shows Accept.
     */
    fun sendPlayRequest(userId: String, friendId: String) =
        CloudDatabase.update(PLAYGROUNDS, friendId, Playground(userId = friendId)) {
            // A requester already in the list is not added again, so repeated taps leave one
            // entry.
            if (userId in it.requests) it else it.copy(requests = it.requests + userId)
        }

    /**
     * Opens a 3x3 session for both users; the one who asked moves first.
     */
    suspend fun startSession(requesterId: String, accepterId: String) {
        val sessionId = Generate.uniqueId(System.currentTimeMillis().toString())
        // The board is written before the playgrounds that send both devices to it. playerIds puts
        // the requester first, so the requester is player 1 and moves first.
        updateGameBoard(sessionId, GameBoard(sessionId, List(9) { 0 }, listOf(requesterId, accepterId), requesterId))
        // Each playground marks its user in game with the same session and names the other user as
        // friend.
        updatePlayground(Playground(requesterId, true, sessionId, accepterId))
        updatePlayground(Playground(accepterId, true, sessionId, requesterId))
    }

    fun recordResult(userId: String, isWin: Boolean) =
        CloudDatabase.update(STATS, userId, Stats(userId, userProfile(userId)?.username ?: "")) {
            // Only one counter moves per call: wins for a win, lose otherwise.
            if (isWin) it.copy(wins = it.wins + 1) else it.copy(lose = it.lose + 1)
        }

    /**
     * The user's stats, ranked by wins among every player, with the top five players.
     */
    fun fetchStats(userId: String): Stats {
        // Sorted by wins, highest first.
        val allStats = CloudDatabase.readAll<Stats>(STATS).sortedByDescending { it.wins }
        val index = allStats.indexOfFirst { it.userId == userId }
        val stats = allStats.getOrNull(index) ?: Stats(userId, userProfile(userId)?.username ?: "")
        // Rank is place plus one; a user with no stats ranks after everyone, so with three stored
        // players they get rank 4.
        val rank = if (index < 0) allStats.size + 1 else index + 1
        // The top list is the first five by wins, or fewer if fewer exist.
        return stats.copy(rank = rank.toLong(), topPlayersList = allStats.take(5))
    }
}
