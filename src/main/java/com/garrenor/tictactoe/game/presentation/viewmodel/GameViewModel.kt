/*
 * Runs one tic-tac-toe game in every mode. UI events enter through onEvent, moves go through
 * userTick and placeMove, and every board change is followed by evaluate, which sets gameResult,
 * winner and whether the result dialogue stays shown. Offline modes track the turn in playerTurn.
 * FRIEND mode instead reads the turn from the board's currentUserTurnId and the player order from
 * playerIds. In FRIEND mode, moves, retries and play-again answers are written to the cloud board,
 * and boards that arrive for this session are applied by gameBoardUpdate. playerName, pieceIcon
 * and winTitle turn a player number into what the screen shows.
 */
package com.garrenor.tictactoe.game.presentation.viewmodel

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garrenor.tictactoe.R
import com.garrenor.tictactoe.common.enums.GameMode
import com.garrenor.tictactoe.common.enums.GameResult
import com.garrenor.tictactoe.common.enums.PlayerCount
import com.garrenor.tictactoe.common.enums.PlayerTurn
import com.garrenor.tictactoe.common.state.EssentialInfo
import com.garrenor.tictactoe.game.domain.GameRules
import com.garrenor.tictactoe.game.domain.usecase.GameUsecase
import com.garrenor.tictactoe.goonline.data.models.GameBoard
import com.garrenor.tictactoe.goonline.data.models.Playground
import com.garrenor.tictactoe.goonline.data.repositories.CloudRepository
import com.garrenor.tictactoe.goonline.datastore.gamestore.GameStoreRepository
import kotlinx.coroutines.launch

/**
 * One game in any mode. Offline modes keep the board here; in FRIEND mode the board is the
 * session's cloud board, written on each move and read back through gameBoardUpdate.
 */
class GameViewModel(
    val cloudRepository: CloudRepository,
    private val gameStoreRepository: GameStoreRepository,
    essentialInfo: EssentialInfo
) : ViewModel() {
    val gameMode = essentialInfo.gameMode
    val boardType = essentialInfo.boardType
    val gameLevel = essentialInfo.gameLevel
    /**
     * The board side grows with the enum position: the first board type (ordinal 0) gives 3, so 9
     * cells, and ordinal 2 gives 5, so 25 cells. This must be declared before _gameBoardState,
     * whose initializer calls emptyCells.
     */
    val boardSize = boardType.ordinal + 3
    private val emojis = essentialInfo.emojis
    /**
     * Only FOUR gives four turns; AI (PlayerCount.ONE) and two-player both cycle between two.
     */
    private val playerCount = if (essentialInfo.playerCount == PlayerCount.FOUR) 4 else 2
    /**
     * Keyed by user id and filled only in init for FRIEND mode; playerName shows "Friend" for any
     * id missing here.
     */
    private val usernames = mutableStateMapOf<String, String>()

    val _gameBoardState = mutableStateOf(GameBoard(essentialInfo.sessionId, emptyCells()))
    val gameBoardState: State<GameBoard> = _gameBoardState
    val _userId = mutableStateOf(essentialInfo.userId)
    val userId: State<String> = _userId
    val _friendUserId = mutableStateOf(essentialInfo.friendId)
    val _gameSessionId = mutableStateOf(essentialInfo.sessionId)
    val gameSessionId: State<String> = _gameSessionId
    val playerTurn = mutableStateOf(PlayerTurn.ONE)
    val gameResult = mutableStateOf(GameResult.NONE)
    val winner = mutableStateOf(0)
    val isDialogueShown = mutableStateOf(false)
    val isBackPressed = mutableStateOf(false)
    val isInGame = mutableStateOf(true)

    init {
        if (gameMode == GameMode.FRIEND) {
            // Profiles are read once, when the model is built; an id with no profile is left out
            // of usernames.
            listOf(essentialInfo.userId, essentialInfo.friendId).forEach { id ->
                cloudRepository.userProfile(id)?.let { usernames[id] = it.username }
            }
        }
    }

    /**
     * One 0 per cell, so a side of 3 gives nine zeros, all empty.
     */
    private fun emptyCells() = List(boardSize * boardSize) { 0 }

    fun onEvent(event: GameUsecase) {
        when (event) {
            is GameUsecase.OnUserTick -> userTick(event.position)
            // The move is placed only if it is still player two's turn and no result is set, so a
            // move computed after a restart or a finished game is dropped.
            GameUsecase.OnAIMove -> viewModelScope.launch {
                val position = aiMoveValue()
                if (playerTurn.value == PlayerTurn.TWO && gameResult.value == GameResult.NONE) placeMove(position)
            }
            is GameUsecase.OnDelayLaunch -> isDialogueShown.value = event.isLaunched
            GameUsecase.OnGameRetry -> {
                isDialogueShown.value = false
                if (gameMode == GameMode.FRIEND) viewModelScope.launch {
                    // Marks this user as asking for a rematch on the shared board, where the other
                    // device can see playAgainRequestId and accept.
                    cloudRepository.updateGameBoard(_gameSessionId.value, _gameBoardState.value.copy(playAgainRequestId = _userId.value))
                }
            }
            GameUsecase.OnClearGameBoard -> {
                // Clears the local board and gives the turn back to player one; evaluate then
                // recomputes gameResult and winner from the empty cells and hides the dialogue
                // when the result is NONE.
                _gameBoardState.value = _gameBoardState.value.copy(cells = emptyCells())
                playerTurn.value = PlayerTurn.ONE
                evaluate()
            }
            GameUsecase.GameExitEvent -> isDialogueShown.value = false
            is GameUsecase.OnBackPress -> isBackPressed.value = event.isPressed
            GameUsecase.OnCancelPlayRequest -> viewModelScope.launch {
                // Overwrites both users' playgrounds with defaults: not in game, and no session,
                // friend or requests.
                cloudRepository.updatePlayground(Playground(_userId.value))
                cloudRepository.updatePlayground(Playground(_friendUserId.value))
            }
            GameUsecase.OnAcceptPlayAgainRequest -> viewModelScope.launch {
                val board = _gameBoardState.value
                // Starts the rematch with empty cells, lets the player who asked move first and
                // clears the request. This only writes to the cloud; _gameBoardState is not
                // changed here.
                cloudRepository.updateGameBoard(
                    _gameSessionId.value,
                    board.copy(cells = emptyCells(), currentUserTurnId = board.playAgainRequestId, playAgainRequestId = "")
                )
            }
            is GameUsecase.UpdateUserId -> if (event.userId.isNotEmpty()) _userId.value = event.userId
            is GameUsecase.OnUpdateInGameInfo -> isInGame.value = event.isInGame
        }
    }

    private fun userTick(position: Int) {
        val board = _gameBoardState.value
        // getOrNull gives null for a position off the board, which is not 0, so out-of-range taps
        // are ignored along with taken cells and finished games.
        if (gameResult.value != GameResult.NONE || board.cells.getOrNull(position) != 0) return
        when (gameMode) {
            // In AI mode the user plays only on turn ONE; turn TWO is left to OnAIMove.
            GameMode.AI -> if (playerTurn.value == PlayerTurn.ONE) placeMove(position)
            // A FRIEND move needs the board to name this user as the current turn and the game
            // screen to be active.
            GameMode.FRIEND -> if (board.currentUserTurnId == _userId.value && isInGame.value) {
                placeMove(position)
                viewModelScope.launch { updateUserTurnBoard() }
                // Hands the turn to the friend locally at once, so a second tap fails the turn
                // check before the friend's board arrives.
                _gameBoardState.value = _gameBoardState.value.copy(currentUserTurnId = _friendUserId.value)
            }
            else -> placeMove(position)
        }
    }

    private fun placeMove(position: Int) {
        val board = _gameBoardState.value
        val player = currentPlayer()
        // Copies the cell list with the mover's number written in. The state value is replaced
        // rather than mutated, so Compose sees the change.
        _gameBoardState.value = board.copy(cells = board.cells.toMutableList().also { it[position] = player })
        evaluate()
        // Advances offline turns by player number modulo player count. With two players, player 1
        // gives entries[1] (player 2) and player 2 gives entries[0] (player 1); with four players,
        // player 4 wraps to entries[0]. A finished game keeps its last turn.
        if (gameMode != GameMode.FRIEND && gameResult.value == GameResult.NONE) playerTurn.value = PlayerTurn.entries[player % playerCount]
    }

    /**
     * Finds the result from the board; in FRIEND mode a new win or loss is added to this
     * user's stats.
     */
    private fun evaluate() {
        val cells = _gameBoardState.value.cells
        val number = GameRules.winner(cells, boardSize)
        val result = when {
            // With no winner the result is DRAW if the rules call the board drawn; otherwise play
            // goes on.
            number == 0 -> if (GameRules.isDraw(cells, boardSize)) GameResult.DRAW else GameResult.NONE
            // AI and FRIEND results are from this user's side; offline multiplayer always gets
            // WIN, with winner naming who won.
            gameMode == GameMode.AI || gameMode == GameMode.FRIEND -> if (number == userNumber()) GameResult.WIN else GameResult.LOSE
            else -> GameResult.WIN
        }
        if (result == GameResult.NONE) isDialogueShown.value = false
        // Stats are recorded only on the change from NONE to WIN or LOSE. This is checked before
        // gameResult is updated below, so evaluating the same finished board again does not count
        // it twice. Draws are not recorded.
        if (gameMode == GameMode.FRIEND && gameResult.value == GameResult.NONE && result != GameResult.NONE && result != GameResult.DRAW) {
            cloudRepository.recordResult(_userId.value, result == GameResult.WIN)
        }
        winner.value = number
        gameResult.value = result
    }

    private fun userNumber() =
        if (gameMode == GameMode.FRIEND) _gameBoardState.value.playerIds.indexOf(_userId.value) + 1 else GameRules.USER

    /**
     * The number of the player whose move it is: in FRIEND mode the one the board names.
     */
    fun currentPlayer(): Int = if (gameMode == GameMode.FRIEND) {
        // Counts from 1 in playerIds order to the id whose turn the board names.
        _gameBoardState.value.playerIds.indexOf(_gameBoardState.value.currentUserTurnId) + 1
    } else {
        // playerTurn ONE is player 1, TWO is player 2, and so on by ordinal.
        playerTurn.value.ordinal + 1
    }

    fun playerName(number: Int): String = when (gameMode) {
        GameMode.AI -> if (number == GameRules.USER) "Player" else "AI"
        // Looks up the id at place number - 1; an unknown place or name shows "Friend".
        GameMode.FRIEND -> usernames[_gameBoardState.value.playerIds.getOrElse(number - 1) { "" }] ?: "Friend"
        else -> "Player $number"
    }

    fun pieceIcon(number: Int): Int = when (gameMode) {
        GameMode.AI -> if (number == GameRules.USER) R.drawable.ic_cross_i else R.drawable.ic_ai_emoji
        // Player 1, the requester, always gets the cross and player 2 the tick, on both devices.
        GameMode.FRIEND -> if (number == 1) R.drawable.ic_cross_i else R.drawable.ic_tick_i
        else -> emojis[number - 1]
    }

    /**
     * In AI and FRIEND modes the title is fixed. Offline, the winner's number names the player, so
     * winner 3 gives "Player 3 Wins!".
     */
    fun winTitle(): String =
        if (gameMode == GameMode.AI || gameMode == GameMode.FRIEND) "You Win!" else "${playerName(winner.value)} Wins!"

    /**
     * Asks the rules for a move on the current cells at the chosen level.
     */
    fun aiMove(): Int = GameRules.aiMove(_gameBoardState.value.cells, boardSize, gameLevel)

    /**
     * Takes the stored board when it belongs to this session.
     */
    fun gameBoardUpdate(gameBoard: GameBoard) {
        // Boards from another session are dropped. So is a board equal to the current one by data
        // class equality, which avoids re-running evaluate for an unchanged board.
        if (gameBoard.sessionId != _gameSessionId.value || gameBoard == _gameBoardState.value) return
        _gameBoardState.value = gameBoard
        evaluate()
    }

    fun playGroundUpdate(playground: Playground) {
        // The friend id is taken only from a playground that is in a game.
        if (playground.inGame) _friendUserId.value = playground.friendId
    }
}
