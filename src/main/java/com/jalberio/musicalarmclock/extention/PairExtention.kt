/*
 * Lets an android.util.Pair be destructured, as in val (a, b) = pair.
 */
package com.jalberio.musicalarmclock.extention

import android.util.Pair

operator fun <F, S> Pair<F, S>.component1(): F {
    return this.first
}

operator fun <F, S> Pair<F, S>.component2(): S {
    return this.second
}
