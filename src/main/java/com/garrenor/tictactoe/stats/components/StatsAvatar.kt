/*
 * Draws a profile header: a theme-colored band with rounded top corners, and a white circle
 * holding the username's first letter that overlaps the band's top edge. Both shapes sit in one
 * centered Box, so the overlap depends on the band's top padding matching the circle's size.
 */
package com.garrenor.tictactoe.stats.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garrenor.tictactoe.common.functionality.ThemePicker
import com.garrenor.tictactoe.ui.theme.headerTitle

@Composable
fun StatsAvatar(
    username: String
) {
    // This Box is 160 dp tall (80 dp padding plus 80 dp band), so the centered 80 dp circle spans
    // 40 to 120 dp and sits half above the band.
    Box(modifier = Modifier, contentAlignment = Alignment.Center) {
        Box(
            modifier = Modifier
                .padding(top = 80.dp)
                .fillMaxWidth()
                .height(80.dp)
                .background(ThemePicker.primaryColor.value, RoundedCornerShape(20.dp,20.dp,0.dp,0.dp)),
            contentAlignment = Alignment.TopStart
        ) {

        }
        // RoundedCornerShape(100) rounds each corner by 100 percent, which turns the square into a
        // circle.
        Box(
            modifier = Modifier
                .size(80.dp)
                .background(Color.White, RoundedCornerShape(100)), contentAlignment = Alignment.Center
        ) {
            // username[0] needs at least one character, so an empty username throws here.
            Text(
                text = username[0].toString(), style = headerTitle.copy(
                    color = ThemePicker.secondaryColor.value,
                    fontSize = 25.sp,
                    fontWeight = FontWeight.ExtraBold
                )
            )
        }
    }
}
