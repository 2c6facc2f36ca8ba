/*
 * Holds fixed sales copy for the custom diet plan upsell as a static list of SalesBlock values,
 * each pairing a paragraph of text with a drawable resource ID. The three blocks read as one
 * continuous pitch. The first ends on the point that the math is left to the user, and the second
 * opens with "But," to answer it, so their order in the list carries the argument. Callers read
 * the list straight from the companion object.
 */
package com.ralrera.ralrera.constants

import com.ralrera.ralrera.R
import com.ralrera.ralrera.models.SalesBlock

class SalesBlocks {
    companion object {
        val customDietPlan = arrayListOf<SalesBlock>(
            SalesBlock(text = "Psychological studies show that when people are held accountable to another person on a task or goal they are 400% more likely to reach the goal/complete the task. {its why celebs like Hugh Jackman hire a personal chef and trainer when they need to get into god-like shape for movies like Wolverine}\n\nYour diet is responsible for at least 80% of your body transformation success. No matter how hard you train, if your diet isn’t on point, it will be\u00A0almost impossible\u00A0to lose fat and put on muscle fast.\n\nYour\u00A090-Day Plan\u00A0includes the perfect\u00A0Fat-Loss Muscle Building Diet,\u00A0but you\u00A0have to do all the calculations on your own.\n\nAs you go deeper into the 90-day plan, and you lose weight and gain lean muscle, you’ll need to continually re-calculate your calories, carbs, protein, and fat percentages based on your new body weight {body fat percentage}\n\nIf you love doing the math, great.", imageResId = R.drawable.image_male_cdp_post_1),
            SalesBlock(text = "But, if you have trouble adding up the percentages of carbs, protein, and fat for every single meal for the entire 90-days, for a limited time, you can upgrade your plan and get:\n\n✔ A Fully Customized, 4-Week Done-for-You Meal Plan -\u00A0we do all the math for you, all you have to do is follow the plan and watch your waistline shrink and muscle grow.\n\n✔ Every Single Meal Professionally Created and Pre-Planned For You -\u00A0no more guess work, no more losing your momentum because of an unplanned diet detour. We calculate your calories, carbs, fat, and protein for every single meal for 4-Weeks...all based on YOUR food preferences.\n\n✔ So Simple You Can’t Fail -\u00A0You even get a detailed shopping list telling you exactly what to buy and how to prepare it!", imageResId = R.drawable.image_male_cdp_post_2),
            SalesBlock(text = "✔ Round-the-Clock Support from Your Very Own Diet Coach -\u00A0think if it as your diet GPS: when you need to make changes to your diet because of holidays, vacations, or just a night out, your coach will be there to modify your meal plan to keep you losing fat every day.\n\n✔ Flexible Diet Planning -\u00A0the Number 1 reason our male customers told us they’ve failed in the past, it was because they couldn’t stick to their diet long-term… work dinners, lunch meetings, family events, and the holidays throw a huge monkey wrench into their plans.\u00A0But, when you have a professional Diet Coach on your side to constantly recalculate your diet plan, you stop losing momentum, and you keep losing fat and packing on muscle, even when the world works against your diet.\n\n✔ Guaranteed Results -\u00A0when you follow a custom diet plan that was designed especially for you, and have the support of your Diet Coach every step of the way, you will experience rapid results.", imageResId = R.drawable.image_male_cdp_post_3))
    }
}
