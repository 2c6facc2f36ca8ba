/*
 * Shows a sales screen with a video, two lists of two-line bullet points and one button, all fed
 * by a MoveSalesController. onCreate builds the controller first, then the layout, then hands the
 * controller's lists, video URL and log service to the views. The controller calls back through
 * the MoveSalesView methods here to set the button label and to start a purchase.
 */
package com.ralrera.ralrera.activities

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrera.ralrera.activities.abstractClasses.VSVideoActivity
import com.ralrera.ralrera.activities.interfaces.MoveSalesView
import com.ralrera.ralrera.adapters.baseAdapter.BaseAdapter
import com.ralrera.ralrera.adapters.cells.twoLineBulletPoint.TwoLineBulletPointCell
import com.ralrera.ralrera.billing.IAPService
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.controllers.interfaces.MoveSalesController
import com.ralrera.ralrera.databinding.ActivityMoveSalesBinding
import com.ralrera.ralrera.models.VSProduct

class MoveSalesActivity: VSVideoActivity<MoveSalesController>(), MoveSalesView {

    //region - Members

    private lateinit var binding: ActivityMoveSalesBinding

    //endregion

    //region - Initializers

    override fun onCreate(savedInstanceState: Bundle?) {
        // Create the controller
        createController(ControllerType.MOVE_SALES, this)
        // The controller is created just above because the rest of onCreate reads its bullet point
        // lists, video URL and log service.
        super.onCreate(savedInstanceState)

        binding = ActivityMoveSalesBinding.inflate(layoutInflater)

        setContentView(binding.root)

        supportActionBar?.hide()

        // Set before loadVideo is called at the end of onCreate.
        fallbackVideoPlayer = binding.moveSalesVideoPlayer

        binding.moveSalesBulletPointsTwoRecycler.layoutManager = LinearLayoutManager(this)
        binding.moveSalesBulletPointsTwoRecycler.adapter =
            BaseAdapter(
                arrayOf(TwoLineBulletPointCell),
                null
            ).apply {
                // Each list gets its own adapter with the single TwoLineBulletPointCell type; this
                // one shows firstBulletPoints and the one below shows secondBulletPoints.
                submitList(controller.firstBulletPoints)
            }

        binding.moveSalesBulletPointsThreeRecycler.layoutManager = LinearLayoutManager(this)
        binding.moveSalesBulletPointsThreeRecycler.adapter =
            BaseAdapter(
                arrayOf(TwoLineBulletPointCell),
                null
            ).apply {
                submitList(controller.secondBulletPoints)
            }

        // The activity itself is the listener, but its onClick is not declared in this class, so
        // the handler comes from the base activity.
        binding.moveSalesIconButton.setOnClickListener(this)

        loadVideo(
            url = controller.videoUrl,
            logService = controller.logService
        )
    }

    //endregion

    //region - MoveSalesView

    override fun makePurchase(
        product: VSProduct,
        iapService: IAPService,
        content: String,
        campaigns: String
    ) {
        // The campaigns string is passed as the single campaign argument, and this activity hosts
        // the purchase flow.
        iapService.purchase(
            fragmentActivity = this,
            vsProduct = product,
            content = content,
            campaign = campaigns,
        )
    }

    override fun setButtonText(string: String?) {
        // A null string leaves the button showing empty text.
        binding.moveSalesIconButton.text = string
    }

    //endregion
}
