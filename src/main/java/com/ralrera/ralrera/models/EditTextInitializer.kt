/*
 * Carries initial text, hint and an integer input type together.
 */
package com.ralrera.ralrera.models

class EditTextInitializer(val text: String, val hint: String, val inputType: Int)
