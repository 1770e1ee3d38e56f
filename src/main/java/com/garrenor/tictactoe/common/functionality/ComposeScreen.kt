/*
 * Screen helpers for fragments: composeScreen returns a ComposeView that draws content inside the
 * app theme on the current primary colour, and navigate goes through the NavController with the
 * shared navOptionStack options.
 */
package com.garrenor.tictactoe.common.functionality

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.garrenor.tictactoe.ui.theme.TicTacToeTheme

/**
 * A fragment's screen: its content on the theme's background.
 */
fun Fragment.composeScreen(content: @Composable () -> Unit) = ComposeView(requireContext()).apply {
    setContent {
        TicTacToeTheme {
            // Reading primaryColor's state during composition repaints the background whenever
            // ThemePicker.updateTheme runs.
            Box(Modifier.fillMaxSize().background(ThemePicker.primaryColor.value)) { content() }
        }
    }
}

fun Fragment.navigate(destination: Int, arguments: Bundle? = null) =
    findNavController().navigate(destination, arguments, NavOptions.navOptionStack)
