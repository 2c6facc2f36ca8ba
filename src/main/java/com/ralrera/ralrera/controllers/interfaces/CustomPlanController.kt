/*
 * Contract for a controller listing a trainer's custom plans, with title, trainer name and image,
 * keyword search and plan clicks.
 */
package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.library.interfaces.VSController
import com.ralrera.ralrera.models.CustomPlan

interface CustomPlanController: VSController {
    val customPlans: List<CustomPlan>
    val title: String
    val trainerName: String
    val trainerImageUrl: String

    fun onSearch(keyword: String)
    fun onPlanClicked(plan: CustomPlan)
}
