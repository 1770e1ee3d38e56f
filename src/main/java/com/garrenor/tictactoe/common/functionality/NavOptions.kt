/*
 * Builds navigation options that play the enter and pop-enter animations; navigatePop also pops
 * the back stack up to and including resId before navigating.
 */
package com.garrenor.tictactoe.common.functionality

import com.garrenor.tictactoe.R

object NavOptions {
    val navOptionStack=androidx.navigation.NavOptions.Builder()
        .setEnterAnim(R.anim.screen_enter)
        .setPopEnterAnim(R.anim.pop_screen_enter)
        .build()

    fun navigatePop(resId:Int): androidx.navigation.NavOptions =androidx.navigation.NavOptions.Builder()
        .setEnterAnim(R.anim.screen_enter)
        .setPopEnterAnim(R.anim.pop_screen_enter)
        .setPopUpTo(resId,true)
        .build()
}
