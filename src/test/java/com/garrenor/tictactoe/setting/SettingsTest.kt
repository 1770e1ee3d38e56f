/*
 * Changes every setting through the UI and checks that each is both stored and applied after the
 * activity is recreated. feedback() probes the running app: it reports every sound resource as
 * loaded, asks the shared game sound for a click and a piece sound, and calls the common view
 * model's haptic on a fresh view. It then reports which of music, click, piece sound and haptic
 * actually happened. The test turns the four toggles off and picks a theme and a language, then
 * waits for the store to hold them. Before recreating, it overwrites the in-memory theme and
 * vibration flag, so only the stored values can bring them back.
 */
package com.garrenor.tictactoe.setting

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.garrenor.tictactoe.AppTest
import com.garrenor.tictactoe.R
import com.garrenor.tictactoe.common.components.GameDialogue
import com.garrenor.tictactoe.common.functionality.ThemePicker
import com.garrenor.tictactoe.common.viewmodel.CommonViewModel
import com.garrenor.tictactoe.goonline.common.GameLanguage
import com.garrenor.tictactoe.goonline.common.GameTheme
import com.garrenor.tictactoe.goonline.datastore.setting.SettingDataStore
import com.garrenor.tictactoe.goonline.datastore.setting.settingStore
import com.garrenor.tictactoe.ui.theme.DarkRedSecondary
import com.garrenor.tictactoe.ui.theme.ThemeBlue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SettingsTest : AppTest() {
    private val raw = listOf(R.raw.background_track, R.raw.button_click, R.raw.piece_click_1, R.raw.popup_sound)

    /** Which of music, a click, a piece sound and a haptic the running activity plays. */
    private fun feedback(): List<Boolean> {
        // The ShadowSoundPool records which resources were played.
        val pool = shadowOf(GameDialogue.gameSound.soundPool)
        rule.runOnUiThread {
            // Every resource is reported as loaded before the sounds are asked for.
            raw.forEach { pool.notifyResourceLoaded(it, true) }
            GameDialogue.gameSound.clickSound()
            GameDialogue.gameSound.pieceClick1MovingSound()
        }
        val view = View(rule.activity)
        ViewModelProvider(rule.activity)[CommonViewModel::class.java].performHapticVibrate(view)
        // Music is read from whether the background track was played, not from any call made here.
        return listOf(R.raw.background_track, R.raw.button_click, R.raw.piece_click_1).map { pool.wasResourcePlayed(it) } +
            (shadowOf(view).lastHapticFeedbackPerformed() == HapticFeedbackConstants.VIRTUAL_KEY)
    }

    @Test
    fun everySettingIsStoredAndInForceAfterARestart() {
        waitFor("Settings")
        // With the default settings every kind of feedback happens.
        assertEquals(listOf(true, true, true, true), feedback())
        click("Settings")
        waitFor("Music")
        repeat(4) {
            // Each of the first four selectable nodes is clicked once, switching the four toggles
            // off to match the four false values in the expected store.
            rule.onAllNodes(isSelectable())[it].performClick()
            idle()
        }
        click("Theme")
        // Theme options are picked by position, so the enum ordinal selects DARK_RED.
        rule.onAllNodes(isSelectable())[GameTheme.DARK_RED.ordinal].performClick()
        rule.waitUntil(5_000) { idle(50); ThemePicker.secondaryColor.value == DarkRedSecondary }
        back()
        click("Language")
        rule.onAllNodes(isSelectable())[GameLanguage.HINDI.ordinal].performClick()
        val expected = SettingDataStore(false, false, false, false, GameTheme.DARK_RED, GameLanguage.HINDI)
        rule.waitUntil(5_000) { idle(50); expected == runBlocking { rule.activity.settingStore.data.first() } }

        // The theme and the vibration flag are set by hand here, so after the restart only the
        // stored settings can bring back DARK_RED and vibration off.
        ThemePicker.updateTheme(GameTheme.THEME_BLUE)
        ViewModelProvider(rule.activity)[CommonViewModel::class.java].isVibrationOn = true
        rule.activityRule.scenario.recreate()
        idle()
        // Waits until the theme is no longer the hand-set blue, meaning the stored theme has been
        // applied.
        rule.waitUntil(5_000) { ThemePicker.secondaryColor.value != ThemeBlue }
        assertEquals(DarkRedSecondary, ThemePicker.secondaryColor.value)
        // With music, sound and vibration off, none of the four kinds of feedback occurs.
        assertEquals(listOf(false, false, false, false), feedback())
        assertTrue(shows("HINDI"))
        assertFalse(GameDialogue.gameSound.isMusicOn)
    }
}
