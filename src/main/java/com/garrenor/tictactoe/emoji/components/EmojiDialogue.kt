/*
 * Shows a fixed-height card holding a three-column grid of emoji images that players tap to pick
 * or drop an emoji. Each tap goes up to the caller through the index-based callbacks, while a
 * local counter tracks how many are picked and caps new picks at playerCount. A check mark is
 * drawn over each emoji whose item state reports it as selected.
 */
package com.garrenor.tictactoe.emoji.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garrenor.tictactoe.R
import com.garrenor.tictactoe.common.functionality.ThemePicker
import com.garrenor.tictactoe.common.state.EmojiState

@Composable
fun EmojiDialogue(
    emojiList:List<EmojiState>,
    onSelectedEmojiChange:(Int)->Unit,
    onRemoveEmojiChange:(Int)->Unit,
    playerCount:Int,
    playerCountReachedPopUp:()->Unit,
    selectedEmojiListCount: Int
) {
    // this is how many player is selected !!
    var selectedPlayer by remember { mutableStateOf(selectedEmojiListCount) }
    // The card is always 400dp tall, so the grid scrolls inside it when there are more emojis than
    // fit.
    Card(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
            .height(400.dp)
            .padding(4.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = ThemePicker.themeBoardBackground.value,
        border = BorderStroke(0.4.dp, ThemePicker.themeButtonBorder.value),
        elevation = 8.dp
    ) {

        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Items are keyed by their list position, so the list order must stay stable for item
            // state to follow the right emoji.
            itemsIndexed(
                items = emojiList,
                key = { index, item ->
                    index
                }){index,item->
                val onClickCallback = remember(index, item.isSelected, playerCount, selectedPlayer) {
                    {
                      // Removing a pick is always allowed, whatever the count. With playerCount 2
                      // and count 2, tapping a picked emoji brings the count back to 1.
                      if (item.isSelected){
                          onRemoveEmojiChange(index)
                          selectedPlayer -= 1
                      }else if (selectedPlayer <playerCount){
                          // A tap selects while the count is below playerCount. With playerCount
                          // 2, taps at counts 0 and 1 are accepted.
                          onSelectedEmojiChange(index)
                          selectedPlayer +=1
                      }else{
                          // An unpicked emoji tapped at the cap only shows the pop-up. Neither the
                          // count nor the list changes.
                          playerCountReachedPopUp()
                      }
                    }
                }
                // The check mark only follows the caller updating isSelected in emojiList. The
                // local counter alone does not change it.
                val isSelected =  remember(item.isSelected) { item.isSelected }
                Box(contentAlignment = Alignment.Center,
                    modifier = Modifier.clickable(onClick = onClickCallback)){
                Image(
                    painter = painterResource(id = item.emojiResourceId),
                    contentDescription = "Emoji Icon",
                    modifier = Modifier
                        .size(60.dp)
                        .padding(horizontal = 4 .dp, vertical = 6.dp),
                    contentScale = ContentScale.Fit
                )

             if(isSelected){
                 // Being inside the same centred Box and drawn after the emoji, the check mark
                 // sits on top of it.
                 Image(
                     painter = painterResource(id = R.drawable.ic_right),
                     contentDescription = "Selected Emoji Icon",
                     modifier = Modifier
                         .size(40.dp)
                         .padding(horizontal = 4 .dp, vertical = 6.dp)
                 )
             }
            }
        }
        }
    }
}
