/*
 * Drives a multi-step purchase flow inside an expanding nav button: pick a supplement product,
 * pick one of its offers and buy, then see an order-success page. setProducts builds the pages and
 * sets the shared state that onClick later changes: the selected product, the offer rows list and
 * the purchase-ready flag. Clicks from both adapters arrive through onClick, which moves between
 * pages and tells OfferPurchaseListener about offer selection and buy taps. Set the listener
 * before setProducts, because setProducts already reports the initial offer selection.
 */
package com.ralrera.ralrera.components.navButtons

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.SupplementOfferAdapter
import com.ralrera.ralrera.adapters.SupplementProductAdapter
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.components.navButtons.navButtonHeaders.ProductNavHeader
import com.ralrera.ralrera.components.navButtons.navButtonViews.BaseNavButtonView
import com.ralrera.ralrera.components.navButtons.navButtonViews.OrderSuccessNavButtonView
import com.ralrera.ralrera.components.navButtons.navButtonViews.RecyclerNavButtonView
import com.ralrera.ralrera.models.Offer
import com.ralrera.ralrera.models.OfferBuyButtonItem
import com.ralrera.ralrera.models.OfferListItem
import com.ralrera.ralrera.models.ProductList
import com.ralrera.ralrera.models.SupplementProduct

class ProductNavButton : ExpandingNavButton, AdapterClickListener {
    private val mHeaderView = ProductNavHeader(context)
    private val mProductsView = RecyclerNavButtonView(context)
    private val mOffersView = RecyclerNavButtonView(context)
    private val mOrderSuccessView = OrderSuccessNavButtonView(context)

    /**
     * Offer rows followed by one buy/back button item at the end; this same list instance is given
     * to SupplementOfferAdapter, so it is cleared and refilled, never replaced.
     */
    private var mOffersList = arrayListOf<RecyclerItem>()
    private var mProductList = ProductList()
    private var mSelectedProduct: SupplementProduct? = null
    /**
     * Kept so that buy button items created later by getOffersList start in the current readiness
     * state.
     */
    private var mIsPurchasingReady: Boolean = false
    private var mIsSpecialOffer: Boolean = false

    private var mListener: OfferPurchaseListener? = null

    constructor(context : Context): super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):
            super(context, attrs, defStyleAttr)

    override fun initialize() {
        headerTint = ContextCompat.getColor(context, R.color.colorProductsHeader)
        actionTint = ContextCompat.getColor(context, R.color.colorOffRed)
        setHeaderView(mHeaderView)
    }

    fun setPurchaseListener(purchaseListener: OfferPurchaseListener) {
        mListener = purchaseListener
    }

    fun updatePurchaseStatus(isReady: Boolean) {
        mIsPurchasingReady = isReady
        // Only the button item changes; offer rows are left as they are.
        for (item in mOffersList) {
            if (item is OfferBuyButtonItem) {
                item.canShowBuyButton = mIsPurchasingReady
            }
        }
        mOffersView.updateList(mOffersList)
    }

    fun onPurchaseComplete() {
        // setProducts always appends the success view last, so lastIndex points at it in both page
        // layouts.
        next(contentViews.lastIndex)
    }

    fun setProducts(productList: ProductList, isSpecialOffer: Boolean = false) {
        // An empty list returns early and keeps the previous pages and state.
        if (productList.products.isEmpty()) {
            return
        }

        val buttonHeight = resources.getDimension(R.dimen.multi_select_button_height)
        val views = arrayListOf<BaseNavButtonView>()
        mOffersList.clear()
        mProductList = productList
        mIsSpecialOffer = isSpecialOffer

        mHeaderView.initialize(productList, isSpecialOffer)

        // Height grows with the row count, for example 3 products at a 48-unit button height give
        // 144.
        mProductsView.estimatedHeight = productList.products.size * buttonHeight
        mProductsView.initialize(SupplementProductAdapter(productList.products.toMutableList(), this))
        // With several products the first product's offers are preloaded but mSelectedProduct
        // stays null until a tap; with one product the picker page is skipped, that product is
        // selected and the offers get no back button.
        if (productList.products.size > 1) {
            views.add(mProductsView)
            getOffersList(productList.products[0])
        } else {
            mSelectedProduct = productList.products[0]
            getOffersList(productList.products[0], false)
        }
        // Reports the default selected offer, if any, to a listener already set.
        notifyAboutOfferSelected()

        mOffersView.initialize(SupplementOfferAdapter(mOffersList, this))
        views.add(mOffersView)

        mOrderSuccessView.estimatedHeight = context.resources.getDimension(R.dimen.order_success_height)
        mOrderSuccessView.shouldShowHeader = false
        mOrderSuccessView.shouldResetOnClose = false
        mOrderSuccessView.setOnClickListener {
            mListener?.onViewOrder()
        }
        views.add(mOrderSuccessView)

        // Pages end up as [products, offers, success] or, for a single product, [offers, success].
        setContentViews(views)
    }

    fun setSelectedOffer(sku: String) {
        // Marks only rows whose offer sku equals the argument; if none matches, no row is selected
        // and nothing is reported.
        for (item in mOffersList) {
            (item as? OfferListItem)?.let { it.isSelected = it.offer?.sku == sku }
        }
        notifyAboutOfferSelected()
        mOffersView.updateList(mOffersList)
    }

    override fun onClick(position: Int, item: AdapterClickItem?) {
        when(item) {
            is SupplementProduct -> {
                mHeaderView.setTitle(item.name)
                // Expects at least one image; otherwise this throws.
                mHeaderView.setImage(item.images[0].url)
                mSelectedProduct = item

                getOffersList(item)

                // Product rows appear only in the three-page layout, where index 1 is the offers
                // page.
                next(1)
            }
            is OfferListItem -> {
                // The offer rows lead the list, so the adapter position matches the list index.
                mOffersList.forEachIndexed { i, item ->
                    (item as? OfferListItem)?.isSelected = i == position
                }

                notifyAboutOfferSelected()
                mOffersView.updateList(mOffersList)
            }
            is OfferBuyButtonItem -> {
                // Back clears the selection, returns to the product page and restores the header
                // to the list summary.
                if (item.wasBackClicked) {
                    mSelectedProduct = null
                    next(0)
                    mHeaderView.initialize(mProductList, mIsSpecialOffer)
                } else if (item.wasBuyClicked) {
                    // With no selected row the buy tap does nothing.
                    val selectedOffer = mOffersList.find { it is OfferListItem && it.isSelected }
                    (selectedOffer as? OfferListItem)?.offer?.let {
                        mListener?.onPurchaseClicked(it)
                    }
                }
            }
        }
    }

    private fun getOffersList(product: SupplementProduct, showBackButton: Boolean = true) {
        val buttonHeight = resources.getDimension(R.dimen.multi_select_button_height)
        mOffersList.clear()
        // No offers leaves the list empty with no buy button and the page height at zero.
        if (product.offers.isEmpty()) {
            mOffersView.estimatedHeight = buttonHeight * mOffersList.size
            mOffersView.updateList(mOffersList)
            return
        }

        // The first offer with a quantity of 3 is shown as the special one
        var foundSpecial = false
        // For quantities 1, 3, 3 only the second offer gets true; if no quantity is 3, the first
        // row is marked selected instead.
        product.offers.map {
            if (!foundSpecial && it.quantity == 3) {
                foundSpecial = true
                OfferListItem(it, true)
            } else {
                OfferListItem(it, false)
            }
        }.run { mOffersList.addAll(this) }
        if (!foundSpecial) {
            (mOffersList.first() as? OfferListItem)?.isSelected = true
        }

        // The button item always comes last, after the offer rows.
        mOffersList.add(OfferBuyButtonItem(mIsPurchasingReady, showBackButton))

        mOffersView.estimatedHeight = buttonHeight * mOffersList.size
        mOffersView.updateList(mOffersList)
    }

    private fun notifyAboutOfferSelected() {
        // The first selected row wins; no selection means no callback.
        val selected = mOffersList.find { it is OfferListItem && it.isSelected }
        if (selected != null && selected is OfferListItem) {
            mListener?.onOfferSelected(selected.offer)
        }
    }

    interface OfferPurchaseListener {
        fun onOfferSelected(offer: Offer)
        fun onPurchaseClicked(offer: Offer)
        fun onViewOrder()
    }
}
