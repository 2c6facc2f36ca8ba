/*
 * Enum of three payment kinds, marked java.io.Serializable; Java serializes enum constants by
 * name, so a renamed constant no longer matches data written under the old name.
 */
package com.ralrera.ralrera.constants

import java.io.Serializable

enum class PaymentType: Serializable {
    IN_APP,
    IN_APP_SUB,
    GOOGLE_PAY
}
