package com.jalberio.musicalarmclock.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * @scope service
 * @description annotation to help scoping dagger 2 components to services
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerService {
}
