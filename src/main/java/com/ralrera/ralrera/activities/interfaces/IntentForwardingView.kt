package com.ralrera.ralrera.activities.interfaces

import com.ralrera.ralrera.library.interfaces.VSActivityView

/**
 * Empty view interface for the IntentForwardingActivity;
 * it adds nothing to [VSActivityView].
 */
interface IntentForwardingView: VSActivityView
