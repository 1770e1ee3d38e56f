/*
 * Builds a GameViewModel from the cloud repository, game store repository and EssentialInfo given
 * to the factory, so a ViewModelProvider can create it with those dependencies.
 */
package com.garrenor.tictactoe.game.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.garrenor.tictactoe.common.state.EssentialInfo
import com.garrenor.tictactoe.goonline.data.repositories.CloudRepository
import com.garrenor.tictactoe.goonline.datastore.gamestore.GameStoreRepository

class GameViewModelFactory(
    private val cloudRepository: CloudRepository,
    private val gameStoreRepository: GameStoreRepository,
    private val essentialInfo: EssentialInfo
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked: a GameViewModel is returned whatever modelClass is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return GameViewModel(cloudRepository,gameStoreRepository, essentialInfo) as T
    }
}
