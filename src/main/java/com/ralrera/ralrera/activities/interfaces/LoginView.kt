/*
 * Login view contract that supplies the typed email and password as strings.
 */
package com.ralrera.ralrera.activities.interfaces

import com.ralrera.ralrera.library.interfaces.VSActivityView

interface LoginView: VSActivityView {
    fun getEmail(): String
    fun getPassword(): String
}
