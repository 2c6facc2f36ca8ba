/*
 * Marker contract for the login controller; it adds nothing to VSController.
 */
package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.library.interfaces.VSController

interface LoginController : VSController {

}
