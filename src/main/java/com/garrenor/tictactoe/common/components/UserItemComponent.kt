/*
 * Draws one entry of a user list: a round avatar with the user's first letter, the name cut to 12
 * characters, a green or red online dot, and one action button. The caller passes the flags and
 * two callbacks, and isRequested picks which callback the button runs. Both button variants give
 * haptic feedback before calling back, and UserItemButton gives them the same size, border and
 * text style.
 */
package com.garrenor.tictactoe.common.components

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garrenor.tictactoe.common.functionality.ThemePicker
import com.garrenor.tictactoe.ui.theme.ThemeButtonBorder
import com.garrenor.tictactoe.ui.theme.ThemeGreen
import com.garrenor.tictactoe.ui.theme.ThemeRed
import com.garrenor.tictactoe.ui.theme.headerSubTitle
import com.garrenor.tictactoe.ui.theme.headerTitle

/**
 * The caller's modifier goes only on the outer Column, so spacing and background between list
 * entries are set from outside.
 */
@Composable
fun UserItemLayout(
    modifier: Modifier,
    username : String,
    isUserOnline : Boolean,
    playRequestEvent : () -> Unit,
    acceptRequestEvent : () -> Unit,
    isRequested : Boolean
){

    // LocalView.current can only be read during composition, so the view is taken here and
    // captured by the onClick lambdas, which run outside composition.
    val view = LocalView.current

    Column(
        modifier = modifier
    ) {

        // SpaceBetween puts the profile row at the start and the button row at the end of the
        // full-width row.
        Row(
            modifier = Modifier
                .padding(horizontal = 15.dp, vertical = 4.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            //profile section
            Row(
                modifier = Modifier.fillMaxWidth(0.7F),
                verticalAlignment = Alignment.CenterVertically
            ){

                //profile name
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .background(ThemePicker.secondaryColor.value, RoundedCornerShape(100)),
                    contentAlignment = Alignment.Center
                ){

                    // Reads the first character, so username must hold at least one character.
                    Text(
                        text = username[0].toString(),
                        style = headerTitle.copy(color = Color.White, fontSize = 18.sp)
                    )

                }
                Spacer(modifier = Modifier.width(20.dp))
                //username
                val text = if(username.length > 12){
                    // Names longer than 12 characters are cut and marked, e.g. the 15-character
                    // "abcdefghijklmno" shows as "abcdefghijkl..."; a name of exactly 12
                    // characters is shown whole.
                    username.substring(0, 12) + "..."
                }else{
                    username
                }
                // Takes a fixed fraction of the width given to it instead of sizing to its text,
                // so the online dot stays in the same place whatever the name length.
                Text(
                    text = text,
                    modifier = Modifier.fillMaxWidth(0.54F),
                    style = headerSubTitle.copy(color = Color.White, fontSize = 14.sp, textAlign = TextAlign.Start)
                )

                //Online status
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(
                            if (isUserOnline) ThemeGreen else ThemeRed, RoundedCornerShape(100)
                        )
                )

            }

            // Fills the width left by the profile row, which asked for 70 percent, and centers the
            // single button in it.
            Row(
                modifier = Modifier
                    .height(42.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // When another user has already requested a game, the button accepts it. Otherwise
                // it sends a new request. Only one of the two buttons is shown at a time.
                if(isRequested){
                    UserItemButton(
                        buttonText = "Accept",
                        backgroundColor = ThemeGreen,
                        onEvent = {
                            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                            acceptRequestEvent()
                        }
                    )
                }else{
                    UserItemButton(
                        buttonText = "Request",
                        backgroundColor = ThemePicker.themeButtonBackgroundColor.value,
                        onEvent = {
                            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                            playRequestEvent()
                        }
                    )
                }

            }

        }

    }


}

/**
 * Fixed at 80 by 28 dp, so longer labels than "Request" or "Accept" may not fit. The 5 dp top
 * content padding moves the label down inside the short button.
 */
@Composable
private fun UserItemButton(
    buttonText: String,
    backgroundColor: Color,
    onEvent : () -> Unit,
){
    //action button
    Button(
        onClick = onEvent,
        modifier = Modifier.size(80.dp, 28.dp),
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(0.4.dp, ThemeButtonBorder),
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor),
        contentPadding = PaddingValues(top = 5.dp)
    ) {
        // Fills the whole button, so its horizontal placement comes from headerSubTitle's text
        // alignment and not from the Button's content alignment.
        Text(
            text = buttonText,
            modifier = Modifier.fillMaxSize(),
            style = headerSubTitle
                .copy(
                    color = Color.White,
                    fontSize = 12.sp,
                )
        )
    }
}
