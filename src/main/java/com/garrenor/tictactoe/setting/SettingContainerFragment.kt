/*
 * Shows one of three settings views from the same fragment: the main list, a theme picker or a
 * language picker, chosen by the view model's settingType. onCreate sets that type from the
 * SETTING_TYPE argument. Theme and Language navigate to settingContainerFragment2 with that
 * argument. Every tap sends an event to SettingViewModel, and the screen redraws from its setting
 * state.
 */
package com.garrenor.tictactoe.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.garrenor.tictactoe.R
import com.garrenor.tictactoe.common.components.CustomOutlinedButton
import com.garrenor.tictactoe.common.constants.BundleKey
import com.garrenor.tictactoe.common.enums.SettingType
import com.garrenor.tictactoe.common.functionality.ThemePicker
import com.garrenor.tictactoe.common.functionality.composeScreen
import com.garrenor.tictactoe.common.functionality.navigate
import com.garrenor.tictactoe.goonline.common.GameLanguage
import com.garrenor.tictactoe.goonline.common.GameTheme
import com.garrenor.tictactoe.goonline.datastore.setting.SettingDataStore
import com.garrenor.tictactoe.goonline.datastore.setting.SettingRepositoryImpl
import com.garrenor.tictactoe.setting.components.SettingColorPickerComponent
import com.garrenor.tictactoe.setting.components.SettingItemRadio
import com.garrenor.tictactoe.setting.components.SettingSubHeader
import com.garrenor.tictactoe.setting.usecase.SettingUseCase
import com.garrenor.tictactoe.setting.viewmodel.SettingViewModel
import com.garrenor.tictactoe.ui.theme.headerTitle

/**
 * The settings list, or with BundleKey.SETTING_TYPE COLOR or LANGUAGE, that picker.
 */
class SettingContainerFragment : Fragment() {
    /**
     * viewModels builds this lazily, so requireContext is called only on first use, after the
     * fragment is attached.
     */
    private val viewModel: SettingViewModel by viewModels {
        viewModelFactory { initializer { SettingViewModel(SettingRepositoryImpl(SettingDataStore.getDataStore(requireContext()))) } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // valueOf throws for a name that is not a SettingType; with no argument, the type is left
        // as the view model already has it.
        arguments?.getString(BundleKey.SETTING_TYPE)?.let { viewModel.onEvent(SettingUseCase.OnUpdateSettingType(SettingType.valueOf(it))) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = composeScreen {
        // Reading setting.value here makes the screen recompose whenever the stored setting
        // changes.
        val setting = viewModel.setting.value
        Column(Modifier.fillMaxSize().padding(vertical = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text("Settings", style = headerTitle.copy(color = ThemePicker.secondaryColor.value))
            Spacer(Modifier.height(16.dp))
            when (viewModel.settingType.value) {
                // Each theme is shown with its first two colours; getValue throws if a theme has
                // no entry in themeColors.
                SettingType.COLOR -> GameTheme.entries.forEachIndexed { index, theme ->
                    val colors = ThemePicker.themeColors.getValue(theme)
                    SettingColorPickerComponent(colors[0], colors[1], theme.name.replace('_', ' '), setting.theme == theme) {
                        // The index sent is the theme's position in GameTheme.entries, so the view
                        // model must map it back in the same order.
                        viewModel.onEvent(SettingUseCase.OnColorClickEvent(index))
                    }
                }
                // Language rows reuse the colour row and are drawn in the current theme's colours.
                SettingType.LANGUAGE -> GameLanguage.entries.forEachIndexed { index, language ->
                    SettingColorPickerComponent(ThemePicker.primaryColor.value, ThemePicker.secondaryColor.value, language.name, setting.language == language, isLanguage = true) {
                        viewModel.onEvent(SettingUseCase.OnLanguageClickEvent(index))
                    }
                }
                else -> {
                    // Any other type shows the main list, grouped into audio, general and
                    // appearance.
                    SettingSubHeader("AUDIO")
                    // Each toggle sends the opposite of its current value, so music set to true
                    // sends OnMusicToggle(false).
                    SettingItemRadio("Music", setting.music) { viewModel.onEvent(SettingUseCase.OnMusicToggle(!setting.music)) }
                    SettingItemRadio("Sound", setting.sound) { viewModel.onEvent(SettingUseCase.OnSoundToggle(!setting.sound)) }
                    SettingSubHeader("GENERAL")
                    SettingItemRadio("Vibration", setting.vibration) { viewModel.onEvent(SettingUseCase.OnVibrationToggle(!setting.vibration)) }
                    SettingItemRadio("Notification", setting.notification) { viewModel.onEvent(SettingUseCase.OnNotificationToggle(!setting.notification)) }
                    SettingSubHeader("APPEARANCE")
                    CustomOutlinedButton({ openPicker(SettingType.COLOR) }, "Theme")
                    CustomOutlinedButton({ openPicker(SettingType.LANGUAGE) }, "Language")
                }
            }
        }
    }

    /**
     * Opens the picker as a new destination that carries the type's enum name under SETTING_TYPE.
     */
    private fun openPicker(settingType: SettingType) =
        navigate(R.id.settingContainerFragment2, bundleOf(BundleKey.SETTING_TYPE to settingType.name))
}
