/*
 * Empty Serializable class; it declares no properties or methods.
 */
package com.ralrera.ralrera.library.alerts.confirmPurchaseAlert

import java.io.Serializable

class ConfirmPurchaseData: Serializable
