/*
 * Groups minimum, maximum and current dates with a separately supplied display string; their order
 * is not checked.
 */
package com.ralrera.ralrera.models

import java.util.Date

class DateInitializer(val minDate: Date,
                      val maxDate: Date,
                      val currentDate: Date,
                      val displayDate: String)
