/*
 * Wraps one SoundPool. Every raw resource is queued for loading at construction, and a sample can
 * play only after its load-complete callback has recorded it, so early calls stay silent. The
 * music is one looping stream whose id also serves as the is-playing flag.
 */
package com.garrenor.tictactoe.common.functionality

import android.content.Context
import android.media.SoundPool
import com.garrenor.tictactoe.R
import kotlinx.coroutines.delay

/**
 * Plays the game's sounds from res/raw. Effects play only while isSoundOn; the background track
 * loops while isMusicOn.
 */
class GameSound(context: Context) {
    val soundPool: SoundPool = SoundPool.Builder().setMaxStreams(4).build()
    private val soundIds = listOf(
        R.raw.background_track, R.raw.button_click, R.raw.emoji_select_click, R.raw.piece_click_1,
        R.raw.piece_click_2, R.raw.popup_sound, R.raw.star_active
    ).associateWith { soundPool.load(context, it, 1) }
    /**
     * Holds the sample ids whose load reported status 0, meaning success; play checks this set
     * before touching the pool.
     */
    private val loadedIds = mutableSetOf<Int>()
    private var musicStreamId = 0
    var isSoundOn = true
    /**
     * Assigning true starts the music and false stops it, even when the value does not change;
     * startMusic ignores a repeat while a stream is live.
     */
    var isMusicOn = false
        set(value) {
            field = value
            if (value) startMusic() else stopMusic()
        }

    init {
        soundPool.setOnLoadCompleteListener { _, sampleId, status ->
            if (status == 0) loadedIds += sampleId
            // Each finished load retries the music, so music switched on before the track loaded
            // begins once the track is ready.
            if (isMusicOn) startMusic()
        }
    }

    private fun play(resId: Int, loop: Int = 0): Int {
        val soundId = soundIds.getValue(resId)
        // Returns 0 when nothing plays: SoundPool gives 0 on failure, and unloaded samples also
        // return 0. This keeps startMusic retrying.
        return if (soundId in loadedIds) soundPool.play(soundId, 1f, 1f, 1, loop, 1f) else 0
    }

    private fun effect(resId: Int) {
        if (isSoundOn) play(resId)
    }

    fun clickSound() = effect(R.raw.button_click)

    fun emojiSelectSound() = effect(R.raw.emoji_select_click)

    fun pieceClick1MovingSound() = effect(R.raw.piece_click_1)

    fun pieceClick2MovingSound() = effect(R.raw.piece_click_2)

    suspend fun triggerPopSound() {
        effect(R.raw.popup_sound)
        delay(300)
        effect(R.raw.star_active)
    }

    fun startMusic() {
        // A loop of -1 repeats forever, and a non-zero id blocks a second stream.
        if (musicStreamId == 0) musicStreamId = play(R.raw.background_track, -1)
    }

    fun stopMusic() {
        soundPool.stop(musicStreamId)
        musicStreamId = 0
    }
}
