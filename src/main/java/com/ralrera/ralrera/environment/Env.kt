/*
 * Holds the selected Environment; API_VERSION reads through it, so set current first.
 */
package com.ralrera.ralrera.environment

class Env {
    companion object {
        const val SHARE_LINK: String = "http://onelink.to/example"
        lateinit var current: Environment

        val API_VERSION: String
            get() = current.apiVersion
    }
}
