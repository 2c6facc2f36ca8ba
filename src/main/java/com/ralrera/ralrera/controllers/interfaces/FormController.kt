/*
 * Form controller contract; it declares no members beyond those of VSController.
 */
package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.library.interfaces.VSController

interface FormController: VSController
