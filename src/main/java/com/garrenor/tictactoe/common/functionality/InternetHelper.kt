package com.garrenor.tictactoe.common.functionality

import android.content.Context

object InternetHelper {

    // Connectivity is not checked; always reports offline.
    fun isOnline(context: Context):Boolean{
        return false
    }

}
