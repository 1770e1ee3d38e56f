/*
 * Builds a grid of thirty emoji drawables, records picks in selectedEmojis in the order made, and
 * sends them to the game screen along with the incoming arguments. Both lists are snapshot state
 * lists held by the fragment. The prompt, the grid and the button therefore recompose as picks are
 * added or removed. The picks also survive the view being recreated while the fragment lives.
 */
package com.garrenor.tictactoe.emoji

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.garrenor.tictactoe.R
import com.garrenor.tictactoe.common.components.CustomButton
import com.garrenor.tictactoe.common.components.GameDialogue
import com.garrenor.tictactoe.common.constants.BundleKey
import com.garrenor.tictactoe.common.enums.PlayerCount
import com.garrenor.tictactoe.common.functionality.ThemePicker
import com.garrenor.tictactoe.common.functionality.composeScreen
import com.garrenor.tictactoe.common.functionality.navigate
import com.garrenor.tictactoe.common.state.EmojiState
import com.garrenor.tictactoe.emoji.components.EmojiDialogue
import com.garrenor.tictactoe.ui.theme.headerTitle

/**
 * Each player picks an emoji, in player order; the game opens once every player has one.
 */
class EmojiPickerFragment : Fragment() {
    private val emojiList = mutableStateListOf<EmojiState>()
    private val selectedEmojis = mutableStateListOf<Int>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = composeScreen {
        // Any count other than FOUR, including a missing argument, means two players.
        val playerCount = if (requireArguments().getString(BundleKey.PLAYER_COUNT) == PlayerCount.FOUR.name) 4 else 2
        // Filled only once, so a recreated view keeps the existing list and its selections.
        if (emojiList.isEmpty()) {
            // Looks up drawables named ic_emoji_i1 to ic_emoji_i30 by name; getIdentifier returns
            // 0 for a name with no drawable.
            emojiList += (1..30).map { EmojiState(resources.getIdentifier("ic_emoji_i$it", "drawable", requireContext().packageName)) }
        }
        Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
            Text(
                "Player ${minOf(selectedEmojis.size + 1, playerCount)}, pick your emoji",
                modifier = Modifier.padding(12.dp),
                style = headerTitle.copy(color = ThemePicker.secondaryColor.value)
            )
            EmojiDialogue(
                emojiList = emojiList,
                onSelectedEmojiChange = { index ->
                    GameDialogue.gameSound.emojiSelectSound()
                    emojiList[index] = emojiList[index].copy(isSelected = true)
                    selectedEmojis += emojiList[index].emojiResourceId
                },
                onRemoveEmojiChange = { index ->
                    emojiList[index] = emojiList[index].copy(isSelected = false)
                    selectedEmojis -= emojiList[index].emojiResourceId
                },
                playerCount = playerCount,
                playerCountReachedPopUp = {
                    Toast.makeText(requireContext(), "Only $playerCount players can pick an emoji", Toast.LENGTH_SHORT).show()
                },
                selectedEmojiListCount = selectedEmojis.size
            )
            CustomButton(
                onButtonClick = {
                    val arguments = Bundle(requireArguments())
                    arguments.putIntArray(BundleKey.EMOJI_LIST, selectedEmojis.toIntArray())
                    navigate(R.id.gameFragment, arguments)
                },
                isButtonEnabled = selectedEmojis.size == playerCount
            )
        }
    }
}
