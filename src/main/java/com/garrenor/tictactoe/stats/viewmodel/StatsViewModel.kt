package com.garrenor.tictactoe.stats.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Extending ViewModel lets an instance outlive configuration changes of the screen that owns it.
 */
class StatsViewModel : ViewModel()
