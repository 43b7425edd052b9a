package com.fenrorel.twms.pda.service

import app.remote.AuthRepository
import di.AppContainer

/** The background sync at start with a stored token: refreshes the signed-in user's permissions once. */
class PeriodicSync {
    suspend fun run() {
        (AppContainer.authRepository.value as AuthRepository).fetchAndSavePermissions()
    }
}
