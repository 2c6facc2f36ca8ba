/*
 * Holds one instance assigned by initialize; reading it earlier throws.
 */
package com.ralrera.ralrera.widgets

abstract class Singleton<T : Any> {
    protected lateinit var instance: T

    fun initialize(instance: T) {
        this.instance = instance
    }
}
