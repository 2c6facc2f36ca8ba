/*
 * Holds a survey slider's unit options, suffixes, per-unit display labels, chosen units, imperial
 * flag and current position.
 */
package com.ralrera.ralrera.models

class SurveySliderData (val unitsArray: Array<String>,
                        val suffixArray: Array<String>,
                        val displayMap: Map<String,Array<String>>,
                        var units: String,
                        var isImperial: Boolean,
                        var currentPosition :Int) {
}
