/*
 * Base for the app's Robolectric UI tests. Before each test, a first rule resets the game and
 * setting stores to their defaults, and a Compose rule then starts MainActivity. The helpers drive
 * the screen as a user would: they find nodes by visible text or content description, click them,
 * tap board cells by their "Cell n" description and press back. After each action they advance
 * both the main looper and the Compose clock, so delayed work has run before the next check.
 */
package com.garrenor.tictactoe

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.garrenor.tictactoe.goonline.datastore.gamestore.GameDataStore
import com.garrenor.tictactoe.goonline.datastore.gamestore.gameStore
import com.garrenor.tictactoe.goonline.datastore.setting.SettingDataStore
import com.garrenor.tictactoe.goonline.datastore.setting.settingStore
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts MainActivity as the launcher does, on fresh stores, and drives it as a user.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * Order 0 runs before the activity rule at order 1, so the activity's first read of either
     * store already sees the defaults and not what an earlier test left.
     */
    @get:Rule(order = 0)
    val freshStores = object : ExternalResource() {
        // runBlocking waits for both writes to finish, and the trailing Unit makes the block's
        // value match before()'s return type.
        override fun before() = runBlocking {
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            context.gameStore.updateData { GameDataStore() }
            context.settingStore.updateData { SettingDataStore() }
            Unit
        }
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /** Lets delayed work run: moves the main looper's and the screen's clocks on, then waits. */
    fun idle(millis: Long = 100) {
        // Both clocks must move: the looper for posted Android work and the Compose clock for
        // animations and effects; without either, delayed UI may never appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        rule.mainClock.advanceTimeBy(millis)
        rule.waitForIdle()
    }

    /**
     * A label counts as shown if it matches either a text or a content description, so images and
     * text buttons are found the same way.
     */
    fun shows(label: String) = rule.onAllNodesWithText(label).fetchSemanticsNodes().isNotEmpty() ||
        rule.onAllNodesWithContentDescription(label).fetchSemanticsNodes().isNotEmpty()

    /** Waits until a text or an image with this label shows. */
    fun waitFor(label: String, timeout: Long = 10_000) = rule.waitUntil(timeout) {
        // Each poll advances time by 50 ms, so waitFor also lets timed delays pass instead of only
        // waiting on the wall clock.
        idle(50)
        shows(label)
    }

    fun click(label: String) {
        waitFor(label)
        // When both kinds of match exist, text wins. onNodeWithText expects exactly one node, so a
        // label that appears twice fails the click.
        val byText = rule.onAllNodesWithText(label).fetchSemanticsNodes().isNotEmpty()
        (if (byText) rule.onNodeWithText(label) else rule.onNodeWithContentDescription(label)).performClick()
        idle()
    }

    /**
     * A cell counts as empty when its unmerged node has no children, meaning no piece is drawn
     * inside it; the result lists the empty indexes among 0 until count.
     */
    fun emptyCells(count: Int) = (0 until count).filter { cell ->
        rule.onNodeWithContentDescription("Cell $cell", useUnmergedTree = true).fetchSemanticsNode().children.isEmpty()
    }

    fun play(cell: Int) {
        rule.onNodeWithContentDescription("Cell $cell").performClick()
        idle()
    }

    fun back() {
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        idle()
    }

    /**
     * Counts every node carrying this content description, which gives how many pieces one player
     * has on the board.
     */
    fun pieces(name: String) = rule.onAllNodesWithContentDescription(name).fetchSemanticsNodes().size
}
