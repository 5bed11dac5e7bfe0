/*
 * Holds the one Retrofit client for the Deezer API.
 */
package com.jalberio.musicalarmclock.model.repository

import com.jalberio.musicalarmclock.model.repository.base.DeezerRepositoryDelegate
import com.jalberio.musicalarmclock.model.rest.DeezerService
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeezerRepository @Inject constructor(deezerRepositoryDelegate: DeezerRepositoryDelegate) {

    /**
     * Built once at construction, so the base URL and any system property override are fixed at
     * that point.
     */
    val service: DeezerService = deezerRepositoryDelegate.createBaseBuilder().build().create(DeezerService::class.java)
}
