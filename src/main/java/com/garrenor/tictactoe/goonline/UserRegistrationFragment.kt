/*
 * Asks for a player name and refuses a blank one. It then builds a profile with a fresh id, saves
 * it to the local game store and the cloud, and navigates on. The text field shows its error only
 * after Register is pressed with a blank name, and only until the name is edited.
 */
package com.garrenor.tictactoe.goonline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.garrenor.tictactoe.R
import com.garrenor.tictactoe.common.components.CustomButton
import com.garrenor.tictactoe.common.components.TextFieldWithValidation
import com.garrenor.tictactoe.common.constants.BundleKey
import com.garrenor.tictactoe.common.functionality.Generate
import com.garrenor.tictactoe.common.functionality.NavOptions
import com.garrenor.tictactoe.common.functionality.ThemePicker
import com.garrenor.tictactoe.common.functionality.composeScreen
import com.garrenor.tictactoe.goonline.data.models.UserProfile
import com.garrenor.tictactoe.goonline.data.repositories.CloudRepository
import com.garrenor.tictactoe.goonline.datastore.gamestore.GameStoreRepository
import com.garrenor.tictactoe.goonline.datastore.gamestore.gameStore
import com.garrenor.tictactoe.ui.theme.headerTitle
import kotlinx.coroutines.launch

/**
 * Makes this device's profile, keeps it here and in the cloud, then opens
 * BundleKey.NEXT_DESTINATION in its place.
 */
class UserRegistrationFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = composeScreen {
        // rememberSaveable keeps the typed name and the error flag across configuration changes.
        var username by rememberSaveable { mutableStateOf("") }
        var isValidationTriggered by rememberSaveable { mutableStateOf(false) }
        Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
            Text("Choose your player name", style = headerTitle.copy(color = ThemePicker.secondaryColor.value))
            // Any edit clears the error flag, so the error disappears as soon as the user types.
            TextFieldWithValidation(
                fieldValue = username,
                onUsernameChange = {
                    username = it
                    isValidationTriggered = false
                },
                isValidationTriggered = isValidationTriggered
            )
            // A blank or all-space name only triggers validation. Otherwise the name is trimmed
            // before saving, so "  x1 " is stored as "x1".
            CustomButton(
                onButtonClick = { if (username.isBlank()) isValidationTriggered = true else register(username.trim()) },
                buttonText = "Register"
            )
        }
    }

    /**
     * Runs in the fragment's lifecycle scope, so it stops if the fragment is destroyed before the
     * writes finish.
     */
    private fun register(username: String) = lifecycleScope.launch {
        // The user id comes from Generate.uniqueId over the current time in milliseconds, and the
        // new profile starts online.
        val userProfile = UserProfile(
            userId = Generate.uniqueId(System.currentTimeMillis().toString()),
            username = username,
            online = true
        )
        val gameStoreRepository = GameStoreRepository(requireContext().gameStore)
        // The local store is written first, then the cloud; HomePageFragment reads the local
        // profile, so the device counts as registered once this write ends.
        gameStoreRepository.updateUserProfile(userProfile)
        CloudRepository(gameStoreRepository, lifecycleScope).updateUserProfile(userProfile)
        // NEXT_DESTINATION must be in the arguments: requireArguments throws when there are none,
        // and getInt gives 0 for a missing key.
        findNavController().navigate(
            requireArguments().getInt(BundleKey.NEXT_DESTINATION),
            null,
            NavOptions.navigatePop(R.id.userRegistration)
        )
    }
}
