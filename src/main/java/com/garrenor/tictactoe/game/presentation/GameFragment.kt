/*
 * Runs one game on screen. onCreate turns the navigation arguments into an EssentialInfo and
 * builds a GameViewModel from it with a CloudRepository and a GameStoreRepository. In friend games
 * it also passes every stored game-store value to GameDataStoreSync. GameScreen draws the board
 * from the view model's Compose states. Two LaunchedEffects react to turn and result changes, and
 * two Dialogs cover the end of the game and leaving it. Taps, back presses and dialogue buttons go
 * to small handler objects built with this fragment.
 */
package com.garrenor.tictactoe.game.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.garrenor.tictactoe.R
import com.garrenor.tictactoe.common.components.CustomButton
import com.garrenor.tictactoe.common.components.CustomCircleIconButton
import com.garrenor.tictactoe.common.components.GameDialogue
import com.garrenor.tictactoe.common.components.GameDrawLoseDialogueContent
import com.garrenor.tictactoe.common.components.GameWinDialogueContent
import com.garrenor.tictactoe.common.constants.BundleKey
import com.garrenor.tictactoe.common.enums.BoardType
import com.garrenor.tictactoe.common.enums.GameLevel
import com.garrenor.tictactoe.common.enums.GameMode
import com.garrenor.tictactoe.common.enums.GameResult
import com.garrenor.tictactoe.common.enums.PlayerCount
import com.garrenor.tictactoe.common.functionality.GameSound
import com.garrenor.tictactoe.common.functionality.ThemePicker
import com.garrenor.tictactoe.common.functionality.composeScreen
import com.garrenor.tictactoe.common.state.EssentialInfo
import com.garrenor.tictactoe.common.viewmodel.CommonViewModel
import com.garrenor.tictactoe.game.domain.usecase.GameUsecase
import com.garrenor.tictactoe.game.presentation.components.GameDivider
import com.garrenor.tictactoe.game.presentation.components.UserMove
import com.garrenor.tictactoe.game.presentation.viewmodel.GameViewModel
import com.garrenor.tictactoe.game.presentation.viewmodel.GameViewModelFactory
import com.garrenor.tictactoe.goonline.data.repositories.CloudRepository
import com.garrenor.tictactoe.goonline.datastore.gamestore.GameStoreRepository
import com.garrenor.tictactoe.goonline.datastore.gamestore.gameStore
import com.garrenor.tictactoe.ui.theme.ThemeDialogBackground
import com.garrenor.tictactoe.ui.theme.headerTitle
import kotlinx.coroutines.launch

class GameFragment : Fragment() {
    /**
     * Set in onCreate, which the fragment lifecycle runs before onCreateView builds GameScreen.
     */
    lateinit var viewModel: GameViewModel
    lateinit var cloudRepository: CloudRepository
    lateinit var gameMode: GameMode
    /**
     * A getter, so it follows whichever GameSound MainActivity last assigned.
     */
    val gameSound: GameSound get() = GameDialogue.gameSound
    private val commonViewModel: CommonViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireArguments()
        // A missing mode fails the !!, while every later argument falls back when absent. For an
        // AI game from the board screen there is no EMOJI_LIST, so emojis is empty and the ids are
        // empty strings.
        gameMode = GameMode.valueOf(arguments.getString(BundleKey.GAME_MODE)!!)
        val gameStoreRepository = GameStoreRepository(requireContext().gameStore)
        cloudRepository = CloudRepository(gameStoreRepository, lifecycleScope)
        val essentialInfo = EssentialInfo(
            gameMode = gameMode,
            boardType = BoardType.valueOf(arguments.getString(BundleKey.BOARD_TYPE) ?: BoardType.THREEX3.name),
            gameLevel = GameLevel.valueOf(arguments.getString(BundleKey.SELECTED_LEVEL) ?: GameLevel.NONE.name),
            playerCount = PlayerCount.valueOf(arguments.getString(BundleKey.PLAYER_COUNT) ?: PlayerCount.TWO.name),
            emojis = arguments.getIntArray(BundleKey.EMOJI_LIST)?.toList() ?: listOf(),
            sessionId = arguments.getString(BundleKey.SESSION_ID) ?: "",
            userId = arguments.getString(BundleKey.USER_ID) ?: "",
            friendId = arguments.getString(BundleKey.FRIEND_ID) ?: ""
        )
        // ViewModelProvider keyed on this fragment returns the existing instance after a
        // configuration change. In that case the factory and this new EssentialInfo go unused.
        viewModel = ViewModelProvider(this, GameViewModelFactory(cloudRepository, gameStoreRepository, essentialInfo))[GameViewModel::class.java]
        if (gameMode == GameMode.FRIEND) {
            // Only friend games sync. The collection runs in lifecycleScope until the fragment is
            // destroyed, and each emission gets a new GameDataStoreSync.
            lifecycleScope.launch {
                gameStoreRepository.gameStore.collect { GameDataStoreSync(this@GameFragment).sync(it) }
            }
        }
        // With this fragment as owner, the callback is active only while the fragment is started
        // and is removed on destroy. It replaces the default pop with the same OnBackPress(true)
        // event that the arrow button sends.
        requireActivity().onBackPressedDispatcher.addCallback(this) { viewModel.onEvent(GameUsecase.OnBackPress(true)) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        composeScreen { GameScreen() }

    @Composable
    private fun GameScreen() {
        // requireView succeeds because composition runs after onCreateView has returned the view,
        // and the cast holds because composeScreen builds a ComposeView.
        val composeView = requireView() as ComposeView
        val view = LocalView.current
        // Reading these states inside GameScreen makes it recompose whenever the board, result or
        // turn changes.
        val board = viewModel.gameBoardState.value
        val gameResult = viewModel.gameResult.value
        val currentPlayer = viewModel.currentPlayer()
        val size = viewModel.boardSize
        val isFriendGame = gameMode == GameMode.FRIEND
        // Keyed on turn and result, so it reruns after each move and cancels a run still in
        // progress. The AI acts only in AI mode, on player 2's turn, while no result is set.
        LaunchedEffect(currentPlayer, gameResult) {
            if (gameMode == GameMode.AI && currentPlayer == 2 && gameResult == GameResult.NONE) AiMoveHandler(this@GameFragment)()
        }
        LaunchedEffect(gameResult) {
            // Runs once per change of result; a change back to NONE starts nothing.
            if (gameResult != GameResult.NONE) DelayedLaunch(gameResult, this@GameFragment).run()
        }
        Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            Row(Modifier.fillMaxWidth().padding(12.dp)) {
                CustomCircleIconButton(
                    iconButtonClick = { viewModel.onEvent(GameUsecase.OnBackPress(true)) },
                    buttonIcon = R.drawable.ic_arrow_back
                )
            }
            UserMove(viewModel.playerName(currentPlayer))
            Spacer(Modifier.height(12.dp))
            GameDivider()
            // Shown only in friend games while isInGame is false; the board still draws below the
            // notice.
            if (isFriendGame && !viewModel.isInGame.value) {
                Text("Your friend left the game", style = headerTitle.copy(color = ThemePicker.secondaryColor.value))
            }
            Column(Modifier.padding(24.dp).background(ThemePicker.themeBoardBackground.value)) {
                for (row in 0 until size) {
                    Row {
                        for (column in 0 until size) {
                            // Row-major index: on 4x4, row 1 column 2 gives 6.
                            val position = row * size + column
                            Box(
                                modifier = Modifier.weight(1f).aspectRatio(1f)
                                    .border(0.4.dp, ThemePicker.secondaryColor.value)
                                    .semantics { contentDescription = "Cell $position" }
                                    .clickable { UserTickHandler(this@GameFragment)(position) },
                                contentAlignment = Alignment.Center
                            ) {
                                // getOrElse draws an empty cell instead of throwing when cells is
                                // shorter than size * size.
                                val piece = board.cells.getOrElse(position) { 0 }
                                if (piece != 0) {
                                    Image(
                                        painter = painterResource(viewModel.pieceIcon(piece)),
                                        contentDescription = viewModel.playerName(piece),
                                        modifier = Modifier.fillMaxSize(0.7f)
                                    )
                                }
                            }
                        }
                    }
                }
            }
            GameDivider()
            // Accept appears only when the play-again request stored on the board carries the
            // friend's id.
            if (isFriendGame && board.playAgainRequestId == viewModel._friendUserId.value) {
                CustomButton(onButtonClick = AcceptPlayAgainRequest(this@GameFragment), buttonText = "Accept Play Again")
            }
        }
        if (viewModel.isDialogueShown.value) {
            // Friend games close through CancelPlayAndNavigateUp and other modes through
            // ExitGameNavigation; both receive the ComposeView.
            val closeEvent = if (isFriendGame) CancelPlayAndNavigateUp(this, composeView) else ExitGameNavigation(composeView, this)
            Dialog(onDismissRequest = NoOpCallback) {
                // Only WIN gets the win dialogue. Any other result goes to
                // GameDrawLoseDialogueContent, which receives the result itself.
                if (gameResult == GameResult.WIN) {
                    GameWinDialogueContent(viewModel.winTitle(), commonViewModel, view, closeEvent, RetryAllModes(this))
                } else {
                    GameDrawLoseDialogueContent(gameResult, commonViewModel, view, closeEvent, RetryAllModes(this))
                }
            }
        }
        if (viewModel.isBackPressed.value) {
            // Dismissing with an outside tap or back runs the same BackPressHandler as the No
            // button.
            Dialog(onDismissRequest = BackPressHandler(this)) {
                Column(Modifier.background(ThemeDialogBackground).padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("Leave the game?", style = headerTitle.copy(color = ThemePicker.secondaryColor.value))
                    // Yes leaves through CancelPlayAndPopBack in friend games and
                    // ExitGameAndGoBack otherwise; both receive the ComposeView.
                    CustomButton(
                        onButtonClick = if (isFriendGame) CancelPlayAndPopBack(this@GameFragment, composeView) else ExitGameAndGoBack(this@GameFragment, composeView),
                        buttonText = "Yes"
                    )
                    CustomButton(onButtonClick = BackPressHandler(this@GameFragment), buttonText = "No")
                }
            }
        }
    }
}
