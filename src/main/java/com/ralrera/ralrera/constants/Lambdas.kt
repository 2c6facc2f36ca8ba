/*
 * Holds shared text validators and lookup tables as companion-object values, plus two predicate
 * classes. Every validator takes a String and returns Boolean, and the nested classes implement
 * (String) -> Boolean, so lambdas and class instances can be passed wherever the same function
 * type is expected. Country and state maps feed parallel key/value lists, and postal-code patterns
 * serve both zip validation and country detection. Some lambdas call properties declared after
 * them, which works because those references are only resolved when the lambda runs.
 */
package com.ralrera.ralrera.constants

import android.util.Patterns
import com.ralrera.ralrera.extentions.toDate
import java.util.Locale
import java.util.regex.Pattern

class Lambdas {
    companion object {
        /**
         * This is a hash map, so iteration order is not fixed. The US pattern is digits only and
         * the CA pattern starts with a letter, so at most one can match and getCountryByZip's
         * result does not depend on order.
         */
        val postalCodeRegex = hashMapOf(
            "US" to Pattern.compile("^[0-9]{5}(?:-[0-9]{4})?$"),
            "CA" to Pattern.compile("^[A-Za-z]{1}[0-9]{1}[A-Za-z]{1}[ -]?[0-9]{1}[A-Za-z]{1}[0-9]{1}$")
        )

        /**
         * The first entry is a placeholder that maps to an empty string. Insertion order is kept,
         * so the lists below line up by index; for example, index 2 gives "Canada" and "CA".
         */
        val countryMap = linkedMapOf(
            "-- Country --" to "",
            "United States" to "US",
            "Canada" to "CA"
        )
        /**
         * These lists are copied once at initialization and do not follow later changes to
         * countryMap.
         */
        val keys = ArrayList<String>(countryMap.keys)
        val values = ArrayList<String>(countryMap.values)

        val countryMapEu = linkedMapOf(
            "-- Country --" to "",
            "United States" to "US"
        )
        val keysEu = ArrayList<String>(countryMapEu.keys)
        val valuesEu = ArrayList<String>(countryMapEu.values)

        val stateCanada = linkedMapOf( "-- State --" to "", "AB" to "AB", "BC" to "BC", "MB" to "MB", "NT" to "NT", "NS" to "NS", "NB" to "NB", "NU" to "NU", "NL" to "NL", "ON" to "ON", "PE" to "PE", "QC" to "QC", "SK" to "SK", "YT" to "YT")
        val stateUS = linkedMapOf("-- State --" to "", "AL" to "AL", "AK" to "AK", "AZ" to "AZ", "AR" to "AR", "CA" to "CA", "CO" to "CO", "CT" to "CT", "DE" to "DE", "FL" to "FL", "GA" to "GA", "HI" to "HI", "ID" to "ID", "IL" to "IL", "IN" to "IN", "IA" to "IA", "KS" to "KS", "KY" to "KY", "LA" to "LA", "ME" to "ME", "MD" to "MD", "MA" to "MA", "MI" to "MI", "MN" to "MN", "MS" to "MS", "MO" to "MO", "MT" to "MT", "NE" to "NE", "NV" to "NV", "NH" to "NH", "NJ" to "NJ", "NM" to "NM", "NY" to "NY", "NC" to "NC", "ND" to "ND", "OH" to "OH", "OK" to "OK", "OR" to "OR", "PA" to "PA", "RI" to "RI", "SC" to "SC", "SD" to "SD", "TN" to "TN", "TX" to "TX", "UT" to "UT", "VT" to "VT", "VA" to "VA", "WA" to "WA", "WV" to "WV", "WI" to "WI", "WY" to "WY")
        val stateGeneralEmptyCountry = linkedMapOf("-- State --" to "")
        /**
         * Maps full US state and Canadian province names to their two-letter codes, after a
         * placeholder entry.
         */
        val stateMap = linkedMapOf("-- State --" to "", "Alabama" to "AL", "Alaska" to "AK", "Arizona" to "AZ", "Arkansas" to "AR", "California" to "CA", "Colorado" to "CO", "Connecticut" to "CT", "Delaware" to "DE", "Florida" to "FL", "Georgia" to "GA", "Hawaii" to "HI", "Idaho" to "ID", "Illinois" to "IL", "Indiana" to "IN", "Iowa" to "IA", "Kansas" to "KS", "Kentucky" to "KY", "Louisiana" to "LA", "Maine" to "ME", "Maryland" to "MD", "Massachusetts" to "MA", "Michigan" to "MI", "Minnesota" to "MN", "Mississippi" to "MS", "Missouri" to "MO", "Montana" to "MT", "Nebraska" to "NE", "Nevada" to "NV", "New Hampshire" to "NH", "New Jersey" to "NJ", "New Mexico" to "NM", "New York" to "NY", "North Carolina" to "NC", "North Dakota" to "ND", "Ohio" to "OH", "Oklahoma" to "OK", "Oregon" to "OR", "Pennsylvania" to "PA", "Rhode Island" to "RI", "South Carolina" to "SC", "South Dakota" to "SD", "Tennessee" to "TN", "Texas" to "TX", "Utah" to "UT", "Vermont" to "VT", "Virginia" to "VA", "Washington" to "WA", "West Virginia" to "WV", "Wisconsin" to "WI", "Wyoming" to "WY", "Alberta" to "AB", "British Columbia" to "BC", "Manitoba" to "MB", "New Brunswick" to "NB", "Newfoundland And Labrador" to "NL", "Northwest Territories" to "NT", "Nova Scotia" to "NS", "Nunavut" to "NU", "Ontario" to "ON", "Prince Edward Island" to "PE", "Quebec" to "QC", "Saskatchewan" to "SK", "Yukon" to "YT")

        val validateEmail = { it: String -> Patterns.EMAIL_ADDRESS.matcher(it).matches() }
        /**
         * hasMinPasswordLength is declared below, but it is only read when this lambda is invoked,
         * after the companion has finished initializing.
         */
        val validatePassword = { it: String -> hasMinPasswordLength(it) }
        /**
         * Length counts UTF-16 chars, so "abcdefg" passes at exactly 7.
         */
        val hasMinPasswordLength = { it: String -> it.length >= 7 }
        val validateNonEmpty = { it: String -> it.isNotEmpty() }
        val validateTrue = { _: String -> true }

        /**
         * The !! relies on postalCodeRegex always containing the "US" and "CA" keys.
         */
        val validateUSZip = { it: String -> postalCodeRegex["US"]!!.matcher(it).matches() }
        val validateCANZip = { it: String -> postalCodeRegex["CA"]!!.matcher(it).matches() }
        val validateZip = { it: String -> getCountryByZip(it) != null }

        /**
         * Returns the key of the first pattern that matches, or null if none does. For example,
         * "K1A 0B1" gives "CA", "12345-6789" gives "US", and "1234" gives null.
         */
        val getCountryByZip = { it: String ->
            var countryByZip : String? = null
            for (country in postalCodeRegex) {
                if (country.value.matcher(it).matches()) {
                    countryByZip = country.key
                    break
                }
            }
            countryByZip
        }

        /**
         * Formatting is ignored by counting only digits. "+1 (555) 123-4567" becomes 11 digits
         * starting with 1 and passes. A 10-digit string that starts with 1 fails because it would
         * need 11 digits.
         */
        val validatePhone = { it: String -> val digitsOnly = it.filter { char -> char.isDigit() }
            if (digitsOnly.startsWith("1")) {
                digitsOnly.length == 11
            } else {
                digitsOnly.length == 10
            }
        }

        /**
         * Splitting on single spaces keeps empty words, so runs of spaces survive the join. Only
         * the first character changes, so "new york" becomes "New York" and "mcDonald" becomes
         * "McDonald".
         */
        val capitalizeFirstLetter = { it: String ->
            it.split(" ").joinToString(" ") { word ->
                if (word.isNotEmpty()) {
                    val firstLetter = word[0]
                    val capitalizedFirstLetter = if (firstLetter.isLowerCase()) {
                        firstLetter.titlecase(Locale.ROOT)
                    } else {
                        firstLetter.toString()
                    }
                    capitalizedFirstLetter + word.substring(1)
                } else {
                    word
                }
            }
        }

        /**
         * Matches full names case-insensitively, so "new york" gives "NY". Input not found,
         * including codes like "NY", comes back unchanged.
         */
        val convertState = { state1: String ->
            val key = stateMap.keys.firstOrNull { it.equals(state1, ignoreCase = true) }
            key?.let { stateMap[it]!! } ?: state1
        }

        /**
         * Removes every span from "<" to the next ">" and then turns each doubled CRLF into a
         * single "\n". Other line breaks are left as they are.
         */
        val stripHTML: (String) -> String = { input ->
            val regex = "<[^>]*>".toRegex()
            val cleanedText = regex.replace(input, "")
            cleanedText.replace("\r\n\r\n", "\n")
        }
    }

    /**
     * A date is valid whenever toDate with the stored format returns non-null.
     */
    class DateFormatMatch(private val format: String) : (String) -> Boolean {
        override fun invoke(date: String): Boolean {
            return date.toDate(format) != null
        }
    }
    /**
     * A null bound means that side is unchecked, and both bounds are inclusive. With (0.0, 10.0),
     * "10" passes while "10.5" and "abc" fail.
     */
    class MinMaxMatch(private val minValue: Double? = null,
                      private val maxValue: Double? = null) : (String) -> Boolean {
        override fun invoke(value: String): Boolean {
            val double = value.toDoubleOrNull()
            return if (double != null) {
                checkMin(double) && checkMax(double)
            } else {
                return false
            }
        }
        private fun checkMin(value: Double) : Boolean {
            val min = minValue
            return if (min != null) {
                !(value < min)
            } else {
                true
            }
        }

        private fun checkMax(value: Double) : Boolean {
            val max = maxValue
            return if (max != null) {
                !(value > max)
            } else {
                true
            }
        }
    }

}
