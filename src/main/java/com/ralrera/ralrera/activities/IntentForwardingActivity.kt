/*
 * Receives incoming intents, forwards a viewed URI to the controller as a deep link, and closes
 * itself otherwise. Both onCreate and onNewIntent call setup before super and handleIntent, so the
 * controller exists by the time the intent is handled.
 */
package com.ralrera.ralrera.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.ralrera.ralrera.activities.interfaces.IntentForwardingView
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.constants.Transition
import com.ralrera.ralrera.controllers.interfaces.IntentForwardingController
import com.ralrera.ralrera.library.activities.VSActivity

class IntentForwardingActivity: VSActivity<IntentForwardingController>(), IntentForwardingView {
    override fun onCreate(savedInstanceState: Bundle?) {
        setup()

        super.onCreate(savedInstanceState)

        handleIntent(this.intent)
    }

    override fun onNewIntent(intent: Intent?) {
        setup()

        super.onNewIntent(intent)

        handleIntent(intent)
    }

    /**
     * Only an ACTION_VIEW intent whose data string parses to a Uri is forwarded. A null intent,
     * missing data or any other action closes the activity.
     */
    private fun handleIntent(intent: Intent?) {
        val data: Uri? = intent?.dataString?.let { it1 -> Uri.parse(it1) }
        if (data != null && intent?.action == Intent.ACTION_VIEW) {
            controller.setDeeplinkUri(data)
        } else {
            pop()
        }
    }

    private fun setup() {
        // Existing extras, or an empty bundle, are wrapped under bundle_key with the exit
        // transition set to none.
        val bundle = intent.extras ?: Bundle()
        bundle.putSerializable("exit_transition_key", Transition.noTransition)
        intent.putExtra("bundle_key", bundle)
        createController(ControllerType.INTENT_FORWARDING, this)
    }

    /**
     * The exit argument is ignored. Overriding the pending transition with 0, 0 makes the close
     * play no animation.
     */
    override fun pop(exit: Transition?) {
        finish()
        overridePendingTransition(0, 0)
    }
}
