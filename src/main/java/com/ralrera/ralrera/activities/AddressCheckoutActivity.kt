/*
 * Collects a shipping address in a checkout form and returns it to the calling activity as a
 * result extra. On creation it builds its controller, sets up each form field's label, hint, input
 * type and validator, and loads any saved address the controller gives back. The country drop-down
 * drives which state list the state drop-down shows, and zip-code edits switch the country used to
 * format the phone number. The Next button validates every field before the base click handling
 * runs; nextStep packs the fields into a ShippingAddress with RESULT_OK, and cancel closes with
 * RESULT_CANCELED.
 */
package com.ralrera.ralrera.activities

import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.interfaces.AddressCheckoutView
import com.ralrera.ralrera.components.formElements.DropDownLayout
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.constants.Lambdas
import com.ralrera.ralrera.controllers.interfaces.AddressCheckoutController
import com.ralrera.ralrera.databinding.ActivityAddressCheckoutBinding
import com.ralrera.ralrera.library.activities.VSActivity
import com.ralrera.ralrera.models.ShippingAddress

/**
 * Form screen whose controller type is fixed by ControllerType.ADDRESS_CHECKOUT; it also serves as
 * AddressCheckoutView, so getAddress, cancel and nextStep are its view callbacks.
 */
class AddressCheckoutActivity: VSActivity<AddressCheckoutController>(), AddressCheckoutView {

    private lateinit var binding: ActivityAddressCheckoutBinding
    /**
     * Country used by the current phone formatter; it starts as "US" and changes only when a zip
     * edit yields a different non-null country.
     */
    private var countryCode: String? = "US"

    /**
     * Built during property initialization, after countryCode, so the first formatter uses "US";
     * it is replaced, never reused, when the country changes.
     */
    private var phoneNumberTextWatcher = PhoneNumberFormattingTextWatcher(countryCode)
    /**
     * Product id as text; a null id becomes the string "null", so contains checks against it are
     * then false.
     */
    private var globalProduct: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        createController(ControllerType.ADDRESS_CHECKOUT, this)
        super.onCreate(savedInstanceState)
        binding = ActivityAddressCheckoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        val idProduct: String? = controller.getIdProduct
        globalProduct = idProduct.toString()

        val nextButton = binding.addressCheckoutNextButton
        // Validation runs first so field errors show, then the click goes on to the base class's
        // shared click handling.
        nextButton.setOnClickListener {
            validateAllFields()
            super.onClick(it)
        }
        val cancelButton = binding.addressCheckoutBackButton
        cancelButton.setOnClickListener(this)

        // Validators must be set before setSavedAddress, because the saved values are written into
        // fields that initialize has already set up.
        setValidators(idProduct)
        setSavedAddress()
    }

    /**
     * Calls validate on each form layout so every field shows its state at once; it is called on
     * Next and after a saved address is loaded.
     */
    private fun validateAllFields() {
        binding.addressCheckoutNameValidateTextLayout.validate()
        binding.addressCheckoutAddressValidateTextLayout.validate()
        binding.addressCheckoutAddress2ValidateTextLayout.validate()
        binding.addressCheckoutCityValidateTextLayout.validate()
        binding.addressCheckoutCountryValidateTextLayout.validate()
        binding.addressCheckoutZipValidateTextLayout.validate()
        binding.addressCheckoutPhoneValidateTextLayout.validate()
        binding.addressCheckoutStateValidateTextLayout.validate()
        binding.addressCheckoutStateValidateTextLayout.validate()
    }
    /**
     * Receives the product id; it picks the country lists, installs the country-to-state listener,
     * and wires the zip field to the phone formatting.
     */
    private fun setValidators(nameProduct: String?) {
        binding.addressCheckoutNameValidateTextLayout.initialize(
            R.string.full_name_label,
            R.string.full_name_hint,
            InputType.TYPE_CLASS_TEXT,
            Lambdas.validateNonEmpty
        )
        binding.addressCheckoutAddressValidateTextLayout.initialize(
            R.string.address_label,
            R.string.address_hint,
            InputType.TYPE_CLASS_TEXT,
            Lambdas.validateNonEmpty
        )
        // The second address line uses validateTrue, so it may be left empty.
        binding.addressCheckoutAddress2ValidateTextLayout.initialize(
            R.string.address_two_label,
            R.string.address_two_hint,
            InputType.TYPE_CLASS_TEXT,
            Lambdas.validateTrue
        )
        binding.addressCheckoutCityValidateTextLayout.initialize(
            R.string.city_label,
            R.string.city_hint,
            InputType.TYPE_CLASS_TEXT,
            Lambdas.validateNonEmpty
        )
        binding.addressCheckoutZipValidateTextLayout.initialize(
            R.string.zip_code_label,
            R.string.zip_code_hint,
            InputType.TYPE_CLASS_TEXT,
            Lambdas.validateZip
        )
        binding.addressCheckoutPhoneValidateTextLayout.initialize(
            R.string.phone_number_label,
            R.string.phone_number_hint,
            InputType.TYPE_CLASS_PHONE,
            Lambdas.validatePhone
        )

        // The drop-down overload takes a label, a validator, then the display values and their
        // keys in that order; the state drop-downs below pass their lists in the same order.
        binding.addressCheckoutCountryValidateTextLayout.initialize(
            "Country",
            Lambdas.validateNonEmpty,
            Lambdas.values,
            Lambdas.keys
        )

        // When the product id contains the checked name, the country list is replaced with the
        // valuesEu/keysEu lists, and if a country is already chosen the state list is reset to the
        // general list.
        nameProduct?.let {
            if (it.contains("Burn Evolved")) {
                if (binding.addressCheckoutCountryValidateTextLayout.value != "") {
                    binding.addressCheckoutStateValidateTextLayout.initialize(
                        getString(R.string.state_or_province_label),
                        Lambdas.validateNonEmpty,
                        Lambdas.stateGeneralEmptyCountry.values.toMutableList() as ArrayList<String>,
                        Lambdas.stateGeneralEmptyCountry.keys.toMutableList() as ArrayList<String>
                    )
                }
                binding.addressCheckoutCountryValidateTextLayout.initialize(
                    "Country",
                    Lambdas.validateNonEmpty,
                    Lambdas.valuesEu,
                    Lambdas.keysEu
                )
            }
        }

        // Local helper that picks the state list from the country key; the activity is passed in
        // and used for its binding and getString. Every string contains "", so the first branch
        // runs on each call, and a later CA or US match then replaces that list. For example, "CA"
        // loads the general list and then the Canada list, while "US" ends on the US list.
        fun setState(activity: AddressCheckoutActivity, country: String) {
            if(country.contains("")){
                val countryStateEmptyList = Lambdas.stateGeneralEmptyCountry.keys.toMutableList() as ArrayList<String>
                val countryValueStateEmptyList = Lambdas.stateGeneralEmptyCountry.values.toMutableList() as ArrayList<String>
                activity.binding.addressCheckoutStateValidateTextLayout.initialize(
                    activity.getString(R.string.state_or_province_label),
                    Lambdas.validateNonEmpty,
                    countryValueStateEmptyList,
                    countryStateEmptyList
                )
            }
            if(country.contains("CA")){
                // Keys and values come from the same map, so their positions line up pair by pair
                // when handed to the drop-down.
                val countryStateList = Lambdas.stateCanada.keys.toMutableList() as ArrayList<String>
                val countryValueStateList = Lambdas.stateCanada.values.toMutableList() as ArrayList<String>
                activity.binding.addressCheckoutStateValidateTextLayout.initialize(
                    activity.getString(R.string.state_or_province_label),
                    Lambdas.validateNonEmpty,
                    countryValueStateList,
                    countryStateList
                )
            }
            if(country.contains("US")){
                val countryStateList = Lambdas.stateUS.keys.toMutableList() as ArrayList<String>
                val countryValueStateList = Lambdas.stateUS.values.toMutableList() as ArrayList<String>
                activity.binding.addressCheckoutStateValidateTextLayout.initialize(
                    activity.getString(R.string.state_or_province_label),
                    Lambdas.validateNonEmpty,
                    countryValueStateList,
                    countryStateList
                )
            }
        }

        // The listener ignores the key and value it receives and rereads the country layout's
        // current value before choosing the state list.
        binding.addressCheckoutCountryValidateTextLayout.listener = object: DropDownLayout.OnChangeListener {
            override fun onChange(key: String, value: String) {
                val country = binding.addressCheckoutCountryValidateTextLayout.value
                setState(this@AddressCheckoutActivity, country)
            }
        }

        // Zip input is capped at 10 characters.
        binding.addressCheckoutZipValidateTextLayout.setMaxLength(10)
        binding.addressCheckoutZipValidateTextLayout.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // Runs on every zip edit and reads the layout's value, not the text argument, to look
            // up the country.
            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Switch the phone number formatting to the country derived from the zip code
                val country = Lambdas.getCountryByZip(binding.addressCheckoutZipValidateTextLayout.value)

                // The formatter is swapped only for a new, non-null country; the old watcher is
                // removed first so the phone field never has two formatters on it, and countryCode
                // is updated so repeat edits for the same country do nothing.
                if (countryCode != country && country != null) {
                    binding.addressCheckoutPhoneValidateTextLayout.removeTextChangedListener(phoneNumberTextWatcher);
                    phoneNumberTextWatcher = PhoneNumberFormattingTextWatcher(country);
                    binding.addressCheckoutPhoneValidateTextLayout.addTextChangedListener(phoneNumberTextWatcher);
                    countryCode = country;
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        // Phone input is capped at 16 characters, formatting included.
        binding.addressCheckoutPhoneValidateTextLayout.setMaxLength(16)
        // The first formatter is attached once here; every later swap in the zip watcher removes
        // one watcher and adds one.
        binding.addressCheckoutPhoneValidateTextLayout.addTextChangedListener(phoneNumberTextWatcher)
    }

    /**
     * Reads every field's current value at call time; nextStep calls it to build the result.
     */
    override fun getAddress(): ShippingAddress {
        val name = binding.addressCheckoutNameValidateTextLayout.value
        val address = binding.addressCheckoutAddressValidateTextLayout.value
        val address2 = binding.addressCheckoutAddress2ValidateTextLayout.value
        val city = binding.addressCheckoutCityValidateTextLayout.value

        // Canada is sent as an empty country for the Burn Evolved product
        var label: String = ""
        // Worked case: country "CA" with a product id containing the checked name gives label "",
        // while any other country, or "CA" without that product, passes the drop-down value
        // through.
        if((binding.addressCheckoutCountryValidateTextLayout.value).contains("CA") && (globalProduct.contains("Burn Evolved"))) {
            label = ""
        } else {
            label = binding.addressCheckoutCountryValidateTextLayout.value
        }
        val country = label
        val state = binding.addressCheckoutStateValidateTextLayout.value
        val zip = binding.addressCheckoutZipValidateTextLayout.value
        val phoneNumber = binding.addressCheckoutPhoneValidateTextLayout.value

        // The constructor order here is name, address, address2, city, state, country, zip, phone,
        // so state comes before country.
        return ShippingAddress(
            name, address, address2, city, state, country, zip, phoneNumber
        )
    }

    /**
     * Fills the form from the controller's saved address, if there is one, then sets up the state
     * list for that country and selects the saved state.
     */
    private fun setSavedAddress() {
        // Stay empty when there is no saved address, which leads to the general state list below.
        var country = ""
        var state = ""
        controller.getSavedAddress()?.let { savedAddress ->
            binding.addressCheckoutNameValidateTextLayout.value = savedAddress.name
            binding.addressCheckoutAddressValidateTextLayout.value = savedAddress.street
            binding.addressCheckoutCityValidateTextLayout.value = savedAddress.city
            binding.addressCheckoutAddress2ValidateTextLayout.value = savedAddress.streetTwo
            binding.addressCheckoutCountryValidateTextLayout.value = savedAddress.country
            country = savedAddress.country
            state = savedAddress.state
            binding.addressCheckoutZipValidateTextLayout.value = savedAddress.postalCode
            binding.addressCheckoutPhoneValidateTextLayout.value = savedAddress.phoneNumber
            // Validation runs right after filling, so a saved address with missing fields shows
            // its errors at once.
            validateAllFields()
        }

        if (country.toString() == "") {
            val stateEmptyList = Lambdas.stateGeneralEmptyCountry.keys.toMutableList() as ArrayList<String>
            val valueEmptyList = Lambdas.stateGeneralEmptyCountry.values.toMutableList() as ArrayList<String>
            binding.addressCheckoutStateValidateTextLayout.initialize(
                getString(R.string.state_or_province_label),
                Lambdas.validateNonEmpty,
                valueEmptyList,
                stateEmptyList
            )
        }

        // Same rule as getAddress: with the checked product, Canada gets the general state list
        // instead of the Canada list.
        if(country.toString().contains("CA") && globalProduct.contains("Burn Evolved")) {
            val stateEmptyList = Lambdas.stateGeneralEmptyCountry.keys.toMutableList() as ArrayList<String>
            val valueEmptyList = Lambdas.stateGeneralEmptyCountry.values.toMutableList() as ArrayList<String>
            binding.addressCheckoutStateValidateTextLayout.initialize(
                getString(R.string.state_or_province_label),
                Lambdas.validateNonEmpty,
                valueEmptyList,
                stateEmptyList
            )
        } else if (country.toString().contains("CA")) {
            val stateList = Lambdas.stateCanada.keys.toMutableList() as ArrayList<String>
            val valueList = Lambdas.stateCanada.values.toMutableList() as ArrayList<String>
            binding.addressCheckoutStateValidateTextLayout.initialize(
                getString(R.string.state_or_province_label),
                Lambdas.validateNonEmpty,
                valueList,
                stateList
            )
        }

        if (country.toString().contains("US")){
            val stateList = Lambdas.stateUS.keys.toMutableList() as ArrayList<String>
            val valueList = Lambdas.stateUS.values.toMutableList() as ArrayList<String>
            binding.addressCheckoutStateValidateTextLayout.initialize(
                getString(R.string.state_or_province_label),
                Lambdas.validateNonEmpty,
                valueList,
                stateList
            )
        }
        // The state is assigned last, after the list for the country has been set up above.
        binding.addressCheckoutStateValidateTextLayout.value = state
    }

    override fun cancel() {
        // RESULT_CANCELED is set without an intent, so the caller gets no address.
        setResult(RESULT_CANCELED)
        pop()
    }

    override fun nextStep() {
        val result = Intent()
        // The address goes under "shipping_address_key"; the caller must read it under that same
        // key.
        result.putExtra("shipping_address_key", getAddress())
        setResult(RESULT_OK, result)
        pop()
    }
}
