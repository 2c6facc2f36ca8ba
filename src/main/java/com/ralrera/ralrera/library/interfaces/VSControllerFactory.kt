/*
 * Builds a controller for a ControllerType, either for an activity view or for a fragment view
 * together with its parent controller.
 */
package com.ralrera.ralrera.library.interfaces

import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.widgets.Singleton

interface VSControllerFactory {

    fun build(type: ControllerType, view: VSActivityView): VSController

    fun build(type: ControllerType, view: VSFragmentView, parent: VSParentController): VSController

    // Forwards to the currently registered instance on every call
    companion object: Singleton<VSControllerFactory>(), VSControllerFactory {

        /**
         * The companion implements the interface itself, so callers can write
         * VSControllerFactory.build(...) and the work goes to whatever instance holds.
         */
        override fun build(type: ControllerType, view: VSActivityView): VSController {
            return instance.build(type, view)
        }

        override fun build(type: ControllerType, view: VSFragmentView, parent: VSParentController): VSController {
            return instance.build(type, view, parent)
        }
    }
}
