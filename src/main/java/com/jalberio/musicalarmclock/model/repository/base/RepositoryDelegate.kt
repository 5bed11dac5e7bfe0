package com.jalberio.musicalarmclock.model.repository.base

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Inject

/**
 * The Retrofit setup every repository shares: Gson for bodies, RxJava for calls.
 */
open class RepositoryDelegate @Inject constructor() {

    open fun createBaseBuilder(): Retrofit.Builder = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
}
