/*
 * Wraps a price display and a pay button, which appears either as a Google Pay image button or as
 * a plain button depending on the payment type. setOnClickListener is overridden to store the
 * caller's listener instead of registering it. The view registers itself on the container and on
 * both buttons only when initialize is called with the service ready, and onClick then forwards
 * the click with this view as its source. When the service is not ready, initialize shows the
 * unavailable text and clears those registrations, so clicks no longer reach the stored listener.
 */
package com.ralrera.ralrera.components

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.ralrera.ralrera.R
import com.ralrera.ralrera.constants.PaymentType

class PurchaseButton : ConstraintLayout, View.OnClickListener {
  /**
   * Set only through the overridden setOnClickListener. It keeps its value when initialize turns
   * clicks off, so a later ready call restores forwarding to the same listener.
   */
  private var listener: OnClickListener? = null
  private val googleButton: AppCompatImageButton
  private val customButton: AppCompatButton
  private val originalPriceTextView: AppCompatTextView
  private val currentPriceTextView: AppCompatTextView
  private val availableLayout: ConstraintLayout
  private val notAvailableLayout: AppCompatTextView

  /**
   * All three constructors inflate the same layout and then resolve the six child views, which
   * every constructor must assign because they are non-null vals.
   */
  constructor(context: Context) : super(context) {
    View.inflate(context, R.layout.component_purchase_button, this)

    googleButton = findViewById(R.id.component_purchase_button_google_pay_button)
    customButton = findViewById(R.id.component_purchase_button_custom_button)
    originalPriceTextView =
      findViewById(R.id.component_purchase_button_original_price_text_view)
    currentPriceTextView = findViewById(R.id.component_purchase_button_current_price_text_view)
    availableLayout = findViewById(R.id.component_purchase_button_available_text_view)
    notAvailableLayout = findViewById(R.id.component_purchase_button_not_available_text_view)
  }

  constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
    View.inflate(context, R.layout.component_purchase_button, this)

    googleButton = findViewById(R.id.component_purchase_button_google_pay_button)
    customButton = findViewById(R.id.component_purchase_button_custom_button)
    originalPriceTextView =
      findViewById(R.id.component_purchase_button_original_price_text_view)
    currentPriceTextView = findViewById(R.id.component_purchase_button_current_price_text_view)
    availableLayout = findViewById(R.id.component_purchase_button_available_text_view)
    notAvailableLayout = findViewById(R.id.component_purchase_button_not_available_text_view)
  }

  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int
  ) : super(context, attrs, defStyleAttr) {
    View.inflate(context, R.layout.component_purchase_button, this)

    googleButton = findViewById(R.id.component_purchase_button_google_pay_button)
    customButton = findViewById(R.id.component_purchase_button_custom_button)
    originalPriceTextView =
      findViewById(R.id.component_purchase_button_original_price_text_view)
    currentPriceTextView = findViewById(R.id.component_purchase_button_current_price_text_view)
    availableLayout = findViewById(R.id.component_purchase_button_available_text_view)
    notAvailableLayout = findViewById(R.id.component_purchase_button_not_available_text_view)
  }

  /**
   * Initializes UI state of the purchase button.
   * @param type Payment type enum.
   * @param isReady Boolean flag for if the payment service is ready.
   * @param currentPrice Current price in String format. Must already have currency symbol.
   * @param originalPrice Original price in String format. Must already have currency symbol. Optional.
   */
  fun initialize(
    type: PaymentType,
    isReady: Boolean,
    currentPrice: String,
    originalPrice: String = ""
  ) {
    if (isReady) {
      availableLayout.visibility = View.VISIBLE
      notAvailableLayout.visibility = View.INVISIBLE
      setButtonInfo(type, currentPrice, originalPrice)
    } else {
      availableLayout.visibility = View.INVISIBLE
      notAvailableLayout.visibility = View.VISIBLE
      // Goes through super because the overridden setOnClickListener would only clear the stored
      // listener, not the container's own click handling.
      super.setOnClickListener(null)
      googleButton.setOnClickListener(null)
      customButton.setOnClickListener(null)
    }
  }

  /**
   * Reports this view rather than the inner button that was tapped, so callers see one click
   * source whichever button is visible.
   */
  override fun onClick(v: View?) {
    listener?.onClick(this@PurchaseButton)
  }

  override fun setOnClickListener(l: OnClickListener?) {
    listener = l
  }

  /**
   * Internal method to handle whether the button will be a GPay-style or regular
   * style button. The button will be assigned this listener.
   */
  private fun setButtonInfo(type: PaymentType, currentPrice: String, originalPrice: String) {
    if (type == PaymentType.GOOGLE_PAY) {
      googleButton.visibility = View.VISIBLE
      customButton.visibility = View.GONE
    } else {
      googleButton.visibility = View.GONE
      customButton.visibility = View.VISIBLE
    }

    // An empty originalPrice, which is the default, hides the old-price text without reserving its
    // space: "" gives GONE, while any other text gives VISIBLE.
    originalPriceTextView.visibility = if (originalPrice.isEmpty()) View.GONE else View.VISIBLE
    originalPriceTextView.text = originalPrice
    currentPriceTextView.text = currentPrice
    // Registers this view as the click handler on the container and on both buttons, which routes
    // every tap through onClick to the stored listener.
    super.setOnClickListener(this@PurchaseButton)
    googleButton.setOnClickListener(this@PurchaseButton)
    customButton.setOnClickListener(this@PurchaseButton)
  }
}
