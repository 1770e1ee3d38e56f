/*
 * Shows the home menu and routes each choice. Offline modes go to board selection with their mode
 * and player count, and Play Online checks the connection first. Stats and Play Online pass
 * through registeredNavigate, so a device without a profile registers before it arrives. Settings
 * opens directly.
 */
package com.garrenor.tictactoe.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.garrenor.tictactoe.R
import com.garrenor.tictactoe.common.components.CustomOutlinedButton
import com.garrenor.tictactoe.common.constants.BundleKey
import com.garrenor.tictactoe.common.enums.GameMode
import com.garrenor.tictactoe.common.enums.PlayerCount
import com.garrenor.tictactoe.common.functionality.InternetHelper
import com.garrenor.tictactoe.common.functionality.ThemePicker
import com.garrenor.tictactoe.common.functionality.composeScreen
import com.garrenor.tictactoe.common.functionality.navigate
import com.garrenor.tictactoe.goonline.datastore.gamestore.gameStore
import com.garrenor.tictactoe.ui.theme.headerTitle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class HomePageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = composeScreen {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = getString(R.string.app_name),
                modifier = Modifier.padding(24.dp),
                style = headerTitle.copy(color = ThemePicker.secondaryColor.value, fontSize = 28.sp, lineHeight = 30.sp)
            )
            // Each mode is paired with a player count: AI with ONE, two-player with TWO,
            // four-player with FOUR. GameViewModel treats anything but FOUR as two turns.
            CustomOutlinedButton({ selectBoard(GameMode.AI, PlayerCount.ONE) }, "Play vs Computer")
            CustomOutlinedButton({ selectBoard(GameMode.TWO_PLAYER, PlayerCount.TWO) }, "Two Players")
            CustomOutlinedButton({ selectBoard(GameMode.FOUR_PLAYER, PlayerCount.FOUR) }, "Four Players")
            CustomOutlinedButton({ playOnline() }, "Play Online")
            // Stats needs a profile, so it goes through registeredNavigate like Play Online.
            CustomOutlinedButton({ registeredNavigate(R.id.statsFragment) }, "Stats")
            CustomOutlinedButton({ navigate(R.id.settingContainerFragment) }, "Settings")
        }
    }

    /**
     * Both values are sent as enum names, so the receiving screen must map them back by the same
     * names.
     */
    private fun selectBoard(gameMode: GameMode, playerCount: PlayerCount) =
        navigate(R.id.selectBoard, bundleOf(BundleKey.GAME_MODE to gameMode.name, BundleKey.PLAYER_COUNT to playerCount.name))

    private fun playOnline() {
        // Without a connection only a short toast is shown, and nothing is navigated.
        if (InternetHelper.isOnline(requireContext())) {
            registeredNavigate(R.id.friendFragment)
        } else {
            Toast.makeText(requireContext(), R.string.internet_not_available, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Opens destination, or registration first while this device has no profile.
     */
    private fun registeredNavigate(destination: Int) = lifecycleScope.launch {
        // first() takes the current stored value once instead of watching for changes.
        if (requireContext().gameStore.data.first().userProfile == null) {
            // The destination is sent along as NEXT_DESTINATION, which UserRegistrationFragment
            // opens after saving the profile.
            navigate(R.id.userRegistration, bundleOf(BundleKey.NEXT_DESTINATION to destination))
        } else {
            navigate(destination)
        }
    }
}
