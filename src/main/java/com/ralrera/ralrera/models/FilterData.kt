/*
 * Keeps option labels and Boolean flags in two separate lists whose sizes are not checked against
 * each other.
 */
package com.ralrera.ralrera.models

import java.io.Serializable
import java.util.ArrayList

class FilterData(val options: ArrayList<String>,
                 val status: ArrayList<Boolean>) : Serializable
