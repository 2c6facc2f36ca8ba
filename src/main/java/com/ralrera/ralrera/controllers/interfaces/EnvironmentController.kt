/*
 * Contract for an environment screen controller that also listens for drop-down changes.
 */
package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.components.formElements.DropDownLayout
import com.ralrera.ralrera.library.interfaces.VSController

interface EnvironmentController: VSController, DropDownLayout.OnChangeListener
