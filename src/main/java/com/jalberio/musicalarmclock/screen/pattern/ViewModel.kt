/*
 * Empty marker interface that declares no members for implementers.
 */
package com.jalberio.musicalarmclock.screen.pattern

interface ViewModel
