/*
 * Sign-up controller type; it adds nothing to VSController.
 */
package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.library.interfaces.VSController

interface SignUpController : VSController
