/*
 * Lets the player choose a board size and, against the AI, a difficulty, then opens the next
 * screen with those choices as arguments. The mode and player count arrive as arguments and are
 * fed to SelectBoardViewModel once, in onCreate. The Compose UI reads the view model's states and
 * sends events back, so every tap redraws from the view model. The board type sent on comes from
 * boardInfo, which only SelectedBoardIndicator sets. The enlarged image follows boardIndex
 * instead.
 */
package com.garrenor.tictactoe.board

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.garrenor.tictactoe.R
import com.garrenor.tictactoe.board.components.SelectedBoardIndicator
import com.garrenor.tictactoe.board.usecase.SelectBoardUseCase
import com.garrenor.tictactoe.board.viewmodel.SelectBoardViewModel
import com.garrenor.tictactoe.common.components.CustomButton
import com.garrenor.tictactoe.common.constants.BundleKey
import com.garrenor.tictactoe.common.enums.BoardType
import com.garrenor.tictactoe.common.enums.GameLevel
import com.garrenor.tictactoe.common.enums.GameMode
import com.garrenor.tictactoe.common.enums.PlayerCount
import com.garrenor.tictactoe.common.functionality.ThemePicker
import com.garrenor.tictactoe.common.functionality.composeScreen
import com.garrenor.tictactoe.common.functionality.navigate
import com.garrenor.tictactoe.setting.components.SettingItemRadio
import com.garrenor.tictactoe.ui.theme.headerTitle

class SelectBoardFragment : Fragment() {
    private val viewModel: SelectBoardViewModel by viewModels()
    /**
     * These lists run in parallel: index 0 is 3x3, 1 is 4x4 and 2 is 5x5, and the loop below
     * indexes both with the same value.
     */
    private val boardImages = listOf(R.drawable.ic_board_size_3, R.drawable.ic_board_size_4, R.drawable.ic_board_size_5)
    private val boardNames = listOf("3x3", "4x4", "5x5")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both arguments are required: a missing key fails the !!, and a string that names no enum
        // entry makes valueOf throw.
        viewModel.onEvent(SelectBoardUseCase.OnGameModeEvent(GameMode.valueOf(requireArguments().getString(BundleKey.GAME_MODE)!!)))
        viewModel.onEvent(SelectBoardUseCase.OnPlayerCountEvent(PlayerCount.valueOf(requireArguments().getString(BundleKey.PLAYER_COUNT)!!)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = composeScreen {
        val gameMode = viewModel.gameMode.value
        Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
            Text("Select Board", style = headerTitle.copy(color = ThemePicker.secondaryColor.value))
            Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.Center) {
                // Four-player games start at index 1, so only 4x4 and 5x5 are offered; every other
                // mode shows indices 0 to 2.
                for (index in (if (gameMode == GameMode.FOUR_PLAYER) 1 else 0) until 3) {
                    Image(
                        painter = painterResource(boardImages[index]),
                        contentDescription = boardNames[index],
                        modifier = Modifier.padding(8.dp).size(if (index == viewModel.boardIndex.value) 96.dp else 72.dp)
                            .clickable { viewModel.onEvent(SelectBoardUseCase.OnBoardTypeChange(index)) }
                    )
                }
            }
            SelectedBoardIndicator(gameMode, viewModel.boardIndex.value) { index ->
                viewModel.onEvent(SelectBoardUseCase.OnBoardInfoEvent(BoardType.entries[index] to index))
            }
            if (gameMode == GameMode.AI) {
                // Difficulty radios appear only in AI games, and a tap writes the level straight
                // into the view model state rather than going through onEvent.
                listOf(GameLevel.EASY, GameLevel.MEDIUM, GameLevel.HARD).forEach { level ->
                    SettingItemRadio(level.name, viewModel.gameLevel.value == level) { viewModel.gameLevel.value = level }
                }
            }
            CustomButton(onButtonClick = ::startGame)
        }
    }

    private fun startGame() {
        // The level is sent in every mode. Non-AI games therefore carry the view model's default
        // EASY, not the NONE that GameFragment uses when the key is absent.
        val arguments = bundleOf(
            BundleKey.GAME_MODE to viewModel.gameMode.value.name,
            BundleKey.PLAYER_COUNT to viewModel.playerCount.value.name,
            BundleKey.BOARD_TYPE to viewModel.boardInfo.value.first.name,
            BundleKey.SELECTED_LEVEL to viewModel.gameLevel.value.name
        )
        // AI games go straight to the board; every other mode picks emojis first and passes these
        // same arguments on.
        navigate(if (viewModel.gameMode.value == GameMode.AI) R.id.gameFragment else R.id.emojiPickerFragment, arguments)
    }
}
