/*
 * Side menu controller type; it adds nothing to VSParentController.
 */
package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.library.interfaces.VSParentController

interface SideMenuController : VSParentController
