/*
 * Draws one settings row: an optional color swatch built from three stacked circles, a title, and
 * a radio button that calls onUpdateTheme when tapped. The component holds no state of its own;
 * the caller supplies isSelected and must change it in response to onUpdateTheme for the button to
 * flip. The swatch colors come from the parameters, but the radio button's selected color comes
 * from ThemePicker.
 */
package com.garrenor.tictactoe.setting.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garrenor.tictactoe.common.functionality.ThemePicker
import com.garrenor.tictactoe.ui.theme.headerTitle
import com.garrenor.tictactoe.ui.theme.ThemeBlueLight

@Composable
fun SettingColorPickerComponent(
    primaryColor: Color,
    secondaryColor:Color,
    themeTitle: String,
    isSelected: Boolean,
    isLanguage: Boolean = false,
    onUpdateTheme: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(12.dp))
        // When isLanguage is true, the swatch and its trailing spacer are both skipped, so the row
        // shows only the title and the radio button.
        if(isLanguage.not()){
            // Box stacks its children in declaration order, so each later, smaller card draws on
            // top. This gives concentric circles: white at 18 dp, primaryColor at 12 dp, then
            // secondaryColor at 8 dp. RoundedCornerShape(100) rounds by 100 percent, which makes
            // each card a circle.
            Box(modifier = Modifier.size(15.dp), contentAlignment = Alignment.Center){
                Card(
                    shape = RoundedCornerShape(100),
                    elevation = 6.dp,
                    backgroundColor = Color.White,
                    modifier = Modifier.size(18.dp),
                ) {

                }
                Card(
                    shape = RoundedCornerShape(100),
                    elevation = 8.dp,
                    backgroundColor = primaryColor,
                    modifier = Modifier.size(12.dp),
                ) {

                }

                Card(
                    shape = RoundedCornerShape(100),
                    elevation = 10.dp,
                    backgroundColor = secondaryColor,
                    modifier = Modifier.size(8.dp),
                ) {

                }
            }
            Spacer(modifier = Modifier.width(8.dp))
        }


        // This Row is the only weighted child, so it takes all the width left after the fixed-size
        // items. That pushes the radio button to the right edge.
        Row(
            modifier = Modifier
                .weight(0.7f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = themeTitle,
                style = headerTitle.copy(color = Color.White, fontSize = 16.sp, textAlign = TextAlign.Start),
                modifier = Modifier
                    .fillMaxWidth(7f),

            )
        }
        // The selected color reads ThemePicker.secondaryColor.value instead of this row's own
        // colors, so every row's button uses the same ThemePicker color.
        RadioButton(
            selected = isSelected,
            onClick = {
                onUpdateTheme()
            },
            colors = RadioButtonDefaults.colors(
                selectedColor = ThemePicker.secondaryColor.value,
                unselectedColor = ThemeBlueLight
            )
        )
        Spacer(modifier = Modifier.width(12.dp))
    }
}
