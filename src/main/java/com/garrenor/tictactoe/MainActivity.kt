/*
 * Sets up the one activity. It creates the GameSound and publishes it through GameDialogue before
 * the layout is set. While the activity is started, each stored game setting is pushed into
 * ThemePicker, the sound player and the shared CommonViewModel. Start and stop mark the stored
 * user online or offline in the cloud. Stop also halts the music, and destroy releases the sound
 * pool.
 */
package com.garrenor.tictactoe

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.garrenor.tictactoe.common.components.GameDialogue
import com.garrenor.tictactoe.common.functionality.GameSound
import com.garrenor.tictactoe.common.functionality.ThemePicker
import com.garrenor.tictactoe.common.viewmodel.CommonViewModel
import com.garrenor.tictactoe.goonline.data.repositories.CloudRepository
import com.garrenor.tictactoe.goonline.datastore.gamestore.GameStoreRepository
import com.garrenor.tictactoe.goonline.datastore.gamestore.gameStore
import com.garrenor.tictactoe.goonline.datastore.setting.SettingDataStore
import com.garrenor.tictactoe.goonline.datastore.setting.SettingRepositoryImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Hosts the screens of game_graph and keeps the stored settings in force while it is started.
 */
class MainActivity : FragmentActivity() {
    private val commonViewModel: CommonViewModel by viewModels()
    lateinit var gameSound: GameSound

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gameSound = GameSound(this)
        // Assigned before setContentView so that anything the layout creates finds it initialised;
        // reading this lateinit earlier throws.
        GameDialogue.gameSound = gameSound
        setContentView(R.layout.activity_main)
        val settingRepository = SettingRepositoryImpl(SettingDataStore.getDataStore(this))
        lifecycleScope.launch {
            // Collection stops below STARTED and starts again on each restart. Because of that,
            // isMusicOn is assigned again, and its setter restarts the music that onStop halted.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                settingRepository.getGameSetting().collect { setting ->
                    ThemePicker.updateTheme(setting.theme)
                    gameSound.isSoundOn = setting.sound
                    gameSound.isMusicOn = setting.music
                    commonViewModel.isVibrationOn = setting.vibration
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        updateOnlineStatus(true)
    }

    override fun onStop() {
        super.onStop()
        gameSound.stopMusic()
        updateOnlineStatus(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        gameSound.soundPool.release()
    }

    private fun updateOnlineStatus(isOnline: Boolean) = lifecycleScope.launch {
        val gameStoreRepository = GameStoreRepository(gameStore)
        // With no stored profile there is no user to mark, so nothing is sent.
        val userProfile = gameStoreRepository.gameStore.first().userProfile ?: return@launch
        CloudRepository(gameStoreRepository, lifecycleScope).updateOnlineStatus(isOnline, userProfile.userId)
    }
}
