package com.jalberio.musicalarmclock.model.repository.base

import retrofit2.Retrofit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The Retrofit setup for the Deezer API: the shared one, at the Deezer address. The API is read
 * without a token.
 */
@Singleton
class DeezerRepositoryDelegate @Inject constructor(private val repositoryDelegate: RepositoryDelegate) {

    fun createBaseBuilder(): Retrofit.Builder = repositoryDelegate.createBaseBuilder().baseUrl(Urls.deezerUrl)
}
