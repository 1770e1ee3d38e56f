/*
 * Draws a themed outlined text field with a validation message that appears underneath it on
 * demand. The caller owns the text and the error flag: it passes in fieldValue and
 * isValidationTriggered and gets edits back through onUsernameChange. The only state the field
 * keeps itself is whether it has focus. Colours come from ThemePicker, or red while the error flag
 * is set.
 */
package com.garrenor.tictactoe.common.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garrenor.tictactoe.R
import com.garrenor.tictactoe.common.functionality.ThemePicker
import com.garrenor.tictactoe.ui.theme.errorMessage
import com.garrenor.tictactoe.ui.theme.PrimaryDark

@Composable
fun TextFieldWithValidation(
    fieldValue: String,
    onUsernameChange: (String) -> Unit,
    isValidationTriggered: Boolean,
    validationMessage : String = "Username field should not be empty!",
    leadingIcon: Int = R.drawable.ic_username,
    label : String = "Username",
) {
    // Kept with remember so the focus flag survives recomposition; it is written only by the focus
    // listener below and read only for labelColor.
    val focused = remember {
        mutableStateOf(false)
    }
    // Label and icon use the theme colour while focused, red on error, otherwise the dark primary
    val labelColor = if(focused.value && !isValidationTriggered) ThemePicker.secondaryColor.value else if (isValidationTriggered) Color.Red else PrimaryDark
    // Unlike the label, the text colour ignores focus and is either red or the secondary theme
    // colour.
    val textColor = if(isValidationTriggered) Color.Red else ThemePicker.secondaryColor.value

    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The field always shows fieldValue, so typing appears only once the caller stores the new
        // string from onUsernameChange and recomposes.
        OutlinedTextField(
            value = fieldValue,
            onValueChange = onUsernameChange,
            modifier = Modifier.onFocusChanged{
                // Writing this state triggers recomposition, which recomputes labelColor for the
                // label and icon tint.
                focused.value = it.isFocused
            },
            label = {
                Text(text = label, color = labelColor)
             },
            leadingIcon = {
                Image(
                    painter = painterResource(leadingIcon),
                    contentDescription = "Username",
                    colorFilter = ColorFilter.tint(labelColor)
                )
            },
            isError = isValidationTriggered,
            singleLine = true,
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.textFieldColors(
                textColor = textColor,
                backgroundColor = ThemePicker.primaryColor.value,
                cursorColor = ThemePicker.secondaryColor.value,
                focusedIndicatorColor = ThemePicker.secondaryColor.value,
                errorIndicatorColor = if (isValidationTriggered) Color.Red else ThemePicker.secondaryColor.value,
                leadingIconColor = ThemePicker.secondaryColor.value,
                errorLeadingIconColor = if (isValidationTriggered) Color.Red else ThemePicker.secondaryColor.value,
                focusedLabelColor = ThemePicker.secondaryColor.value,
                errorLabelColor = if (isValidationTriggered) Color.Red else ThemePicker.secondaryColor.value
            )
        )
        // The 8dp gap is kept even without an error, so the field's position does not change when
        // the message appears.
        Spacer(modifier = Modifier.height(8.dp).fillMaxWidth())
        // The message is composed only while the flag is true, so the column grows taller when
        // validation fails.
        if(isValidationTriggered){
            // The 62dp horizontal padding moves the start of the message in from the column's
            // edges.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight().padding(horizontal = 62.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = validationMessage,
                    textAlign = TextAlign.Start,
                    style = errorMessage
                )
            }
        }
    }
}
