/*
 * Suspend contract for profile operations: two are keyed by a user id, one takes a whole
 * UserProfile.
 */
package com.garrenor.tictactoe.goonline.data.service

import com.garrenor.tictactoe.goonline.data.models.UserProfile

interface UserProfileService {
    suspend fun fetchAndStoreUserProfileInfo(userId: String)
    suspend fun updateUserProfile(userProfile: UserProfile)
    suspend fun updateOnlineStatus(isOnline: Boolean, userId: String)
}
