/*
 * Shows a user's daily calorie target and per-macro grams and percentages as labelled rows.
 * initialize derives every number from UserMacros.calculateFromUser and writes it into one text
 * view and four SalesBundleMacroDetail rows. The layout is inflated at construction, so initialize
 * can run any time after that.
 */
package com.ralrera.ralrera.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralrera.ralrera.R
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.models.UserMacros
import java.util.Locale
import kotlin.math.roundToInt

class SalesBundleMacroGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this inflate must
     * stay above the findViewById fields or their lookups would find nothing.
     */
    init {
        inflate(context, R.layout.component_sales_bundle_macro_group, this)
    }

    private val caloriesTextView: AppCompatTextView = findViewById(R.id.sales_bundle_macros_group_calories_text_view)
    private val carbsDetail: SalesBundleMacroDetail = findViewById(R.id.sales_bundle_macros_group_carbs_component)
    private val proteinsDetail: SalesBundleMacroDetail = findViewById(R.id.sales_bundle_macros_group_protein_component)
    private val fatsDetail: SalesBundleMacroDetail = findViewById(R.id.sales_bundle_macros_group_fat_component)
    private val activityDetail: SalesBundleMacroDetail = findViewById(R.id.sales_bundle_macros_group_activity_component)

    fun initialize(user: User) {
        val macros = UserMacros.calculateFromUser(user)
        caloriesTextView.text = context.getString(R.string.sales_bundle_calories_per_day_format).format(Locale.getDefault(), macros.calories)
        // Percentages are rounded to whole numbers, e.g. 45.6 becomes "46%"; "%%" prints a literal
        // percent sign.
        carbsDetail.initialize(context.getString(R.string.macro_carbohydrates) + ":", "%dg".format(Locale.getDefault(), macros.carbGrams), "%d%%".format(Locale.getDefault(), macros.carbPercent.roundToInt()))
        proteinsDetail.initialize(context.getString(R.string.macro_protein) + ":", "%dg".format(Locale.getDefault(), macros.proteinGrams), "%d%%".format(Locale.getDefault(), macros.proteinPercent.roundToInt()))
        fatsDetail.initialize(context.getString(R.string.macro_fat) + ":", "%dg".format(Locale.getDefault(), macros.fatGrams), "%d%%".format(Locale.getDefault(), macros.fatPercent.roundToInt()))
        // The activity row gets no percentage text, and a null activity is shown as an empty
        // string.
        activityDetail.initialize(context.getString(R.string.activity_label) + ":", user.meta.activity ?: "")
    }
}
