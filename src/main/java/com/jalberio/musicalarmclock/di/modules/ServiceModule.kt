package com.jalberio.musicalarmclock.di.modules

import android.app.Service
import com.jalberio.musicalarmclock.di.PerService
import dagger.Module
import dagger.Provides

/**
 * Dagger module bound to one Service instance.
 */
@Module
open class ServiceModule(private val service: Service) {

    @PerService @Provides
    open fun provideService(): Service = service
}
