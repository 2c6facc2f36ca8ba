/*
 * Defines the fixed catalogue of purchasable products and the lookups that reach them. Each
 * product carries a store or payment id, an ability string, a payment type and a content type.
 * bundleProgramMap resolves a bundle's id to the program it unlocks, offerProgramMap and
 * planProgramMap map custom-plan and subscription ids to themselves, and abilityMap finds any
 * product by ability. Of the products, only MOVE and VSU are public, so every other product is
 * reached through these maps and lists.
 */
package com.ralrera.ralrera.constants

import com.ralrera.ralrera.models.VSProduct

class VSProducts {
    companion object {
        /**
         * Bundle ids use the opaque "com.ralrera.bun_" store form. The ability is the key used in
         * abilityMap.
         */
        private val MALE_GET_RIPPED_BUNDLE = VSProduct(
            id = "com.ralrera.bun_5d12b2f8813da",
            name = "Male Get Ripped Bundle",
            ability = "male-get-ripped-bundle",
            paymentType = PaymentType.IN_APP,
            contentType = ContentType.BUNDLE,
            isShippable = false
        )

        /**
         * Maps to the same program as the get-ripped bundle in bundleProgramMap.
         */
        private val MALE_SKINNY_FAT_BUNDLE = VSProduct(
            id = "com.ralrera.bun_5e8d159502385",
            name = "Male Skinny Fat Bundle",
            ability = "male-skinny-fat-bundle",
            paymentType = PaymentType.IN_APP,
            contentType = ContentType.BUNDLE,
            isShippable = false
        )

        /**
         * Maps to FAT_LOSS_EXTREME, the male fat-loss program.
         */
        private val MALE_FAT_LOSS_BUNDLE = VSProduct(
            id = "com.ralrera.bun_5d12b4480c9cc",
            name = "Male Fat Loss Bundle",
            ability = "male-fat-loss-bundle",
            paymentType = PaymentType.IN_APP,
            contentType = ContentType.BUNDLE,
            isShippable = false
        )

        /**
         * Its program in bundleProgramMap is CLEAN_BULK, not a fat-loss or ripped program.
         */
        private val MALE_HARD_GAINER_BUNDLE = VSProduct(
            id = "com.ralrera.bun_5d12b5ac2911c",
            name = "Male Hard Gainer Bundle",
            ability = "male-hard-gainer-bundle",
            paymentType = PaymentType.IN_APP,
            contentType = ContentType.BUNDLE,
            isShippable = false
        )

        private val FEMALE_GET_TONED_BUNDLE = VSProduct(
            id = "com.ralrera.bun_5e87e9a633251",
            name = "Female Get Toned Bundle",
            ability = "female-get-toned-bundle",
            paymentType = PaymentType.IN_APP,
            contentType = ContentType.BUNDLE,
            isShippable = false
        )

        /**
         * Shares TONED_IN_90_DAYS with the get-toned bundle as its program.
         */
        private val FEMALE_SKINNY_FAT_BUNDLE = VSProduct(
            id = "com.ralrera.bun_5e8d15e3e4c13",
            name = "Female Skinny Fat Bundle",
            ability = "female-skinny-fat-bundle",
            paymentType = PaymentType.IN_APP,
            contentType = ContentType.BUNDLE,
            isShippable = false
        )

        /**
         * Its program is FAT_LOSS_EXTREME_FOR_HER, the product with the -f ability.
         */
        private val FEMALE_FAT_LOSS_BUNDLE = VSProduct(
            id = "com.ralrera.bun_5d12b8729999f",
            name = "Female Fat Loss Bundle",
            ability = "female-fat-loss-bundle",
            paymentType = PaymentType.IN_APP,
            contentType = ContentType.BUNDLE,
            isShippable = false
        )

        /**
         * Program products also use ContentType.BUNDLE. The ability adds a -program suffix that
         * the id lacks.
         */
        private val CLEAN_BULK = VSProduct(
            id = "com.ralrera.clean_bulk",
            name = "Clean Bulk",
            ability = "clean-bulk-program",
            paymentType = PaymentType.IN_APP,
            contentType = ContentType.BUNDLE,
            isShippable = false
        )

        /**
         * The female counterpart of FAT_LOSS_EXTREME; its ability ends in -f, and abilityMap
         * lookups are exact, so the two keys stay distinct.
         */
        private val FAT_LOSS_EXTREME_FOR_HER = VSProduct(
            id = "com.ralrera.fat_loss_extreme_for_her",
            name = "Fat Loss Extreme For Her",
            ability = "fat-loss-extreme-f",
            paymentType = PaymentType.IN_APP,
            contentType = ContentType.BUNDLE,
            isShippable = false
        )

        /**
         * The id ends in _for_him, though the name and ability carry no gender suffix.
         */
        private val FAT_LOSS_EXTREME = VSProduct(
            id = "com.ralrera.fat_loss_extreme_for_him",
            name = "Fat Loss Extreme",
            ability = "fat-loss-extreme",
            paymentType = PaymentType.IN_APP,
            contentType = ContentType.BUNDLE,
            isShippable = false
        )

        /**
         * Reached through bundleProgramMap from both the male get-ripped and skinny-fat bundles.
         */
        private val RIPPED_IN_90_DAYS = VSProduct(
            id = "com.ralrera.ripped_in_90_days",
            name = "Ripped in 90 Days",
            ability = "ripped-in-90-days",
            paymentType = PaymentType.IN_APP,
            contentType = ContentType.BUNDLE,
            isShippable = false
        )

        /**
         * Reached from both the female get-toned and skinny-fat bundles.
         */
        private val TONED_IN_90_DAYS = VSProduct(
            id = "com.ralrera.toned_in_90_days",
            name = "Toned In 90 Days",
            ability = "toned-in-90-days",
            paymentType = PaymentType.IN_APP,
            contentType = ContentType.BUNDLE,
            isShippable = false
        )

        /**
         * Public, and the one bundle that maps to itself in bundleProgramMap, so it is both the
         * purchased bundle and its program.
         */
        val MOVE = VSProduct(
            id = "com.ralrera.bun_5ebf290a2acf1",
            name = "Move",
            ability = "move",
            paymentType = PaymentType.IN_APP,
            contentType = ContentType.BUNDLE,
            isShippable = false
        )

        /**
         * BIG_ARMS, RECIPE_GUIDE, SIX_PACK_SHRED and BOOTY_BUILDER appear in no bundle, offer or
         * plan map or list; abilityMap is their only lookup.
         */
        private val BIG_ARMS = VSProduct(
            id = "com.ralrera.big_arms",
            name = "Big Arms",
            ability = "big-arms-program",
            paymentType = PaymentType.IN_APP,
            contentType = ContentType.BUNDLE,
            isShippable = false
        )

        private val RECIPE_GUIDE = VSProduct(
            id = "com.ralrera.recipe_guide",
            name = "Recipe Guide",
            ability = "recipe-guide",
            paymentType = PaymentType.IN_APP,
            contentType = ContentType.BUNDLE,
            isShippable = false
        )

        private val SIX_PACK_SHRED = VSProduct(
            id = "com.ralrera.six_pack_shred",
            name = "Six Pack Shred",
            ability = "six-pack-shred",
            paymentType = PaymentType.IN_APP,
            contentType = ContentType.BUNDLE,
            isShippable = false
        )

        /**
         * The id and ability keep a "the" prefix that the name drops.
         */
        private val BOOTY_BUILDER = VSProduct(
            id = "com.ralrera.the_booty_builder",
            name = "Booty Builder",
            ability = "the-booty-builder",
            paymentType = PaymentType.IN_APP,
            contentType = ContentType.BUNDLE,
            isShippable = false
        )

        /**
         * This is the only subscription product. Like every product here, it is not shippable.
         */
        val VSU = VSProduct(
            id = "com.ralrera.vsu",
            name = "V Shred University",
            ability = "vsu",
            paymentType = PaymentType.IN_APP_SUB,
            contentType = ContentType.SUBSCRIPTION,
            isShippable = false
        )

        /**
         * Custom plans are paid through GOOGLE_PAY rather than IN_APP, and their ids use a sku_
         * form rather than the package prefix.
         */
        private val CUSTOM_DIET_PLAN = VSProduct(
            id = "sku_FVWlNuHzEUlBjO",
            name = "Custom Diet Plan",
            ability = "custom-diet-plan",
            paymentType = PaymentType.GOOGLE_PAY,
            contentType = ContentType.CUSTOM_PLAN,
            isShippable = false
        )

        /**
         * The name lists training before diet, matching the ability but not the constant name.
         */
        private val CUSTOM_DIET_AND_TRAINING_PLAN = VSProduct(
            id = "sku_GYT4NYP8sXwXEy",
            name = "Custom Training And Diet Plan",
            ability = "custom-training-and-diet-plan",
            paymentType = PaymentType.GOOGLE_PAY,
            contentType = ContentType.CUSTOM_PLAN,
            isShippable = false
        )

        /**
         * Keyed by bundle id, not ability; get returns null for any id not listed, so non-bundle
         * products have no program here. Several bundles share one program, so the map cannot be
         * inverted: RIPPED_IN_90_DAYS and TONED_IN_90_DAYS each have two keys.
         */
        val bundleProgramMap = mapOf(
            MALE_GET_RIPPED_BUNDLE.id to RIPPED_IN_90_DAYS,
            MALE_SKINNY_FAT_BUNDLE.id to RIPPED_IN_90_DAYS,
            MALE_FAT_LOSS_BUNDLE.id to FAT_LOSS_EXTREME,
            MALE_HARD_GAINER_BUNDLE.id to CLEAN_BULK,
            FEMALE_GET_TONED_BUNDLE.id to TONED_IN_90_DAYS,
            FEMALE_SKINNY_FAT_BUNDLE.id to TONED_IN_90_DAYS,
            FEMALE_FAT_LOSS_BUNDLE.id to FAT_LOSS_EXTREME_FOR_HER,
            MOVE.id to MOVE
        )

        /**
         * Holds the same eight bundles as the keys of bundleProgramMap but in another order
         * (female fat loss before get toned); a new bundle must be added to both.
         */
        val bundleList = listOf(
            MALE_GET_RIPPED_BUNDLE,
            MALE_SKINNY_FAT_BUNDLE,
            MALE_FAT_LOSS_BUNDLE,
            MALE_HARD_GAINER_BUNDLE,
            FEMALE_FAT_LOSS_BUNDLE,
            FEMALE_GET_TONED_BUNDLE,
            FEMALE_SKINNY_FAT_BUNDLE,
            MOVE
        )

        /**
         * Maps each custom-plan id to its own product, giving id lookup for the two offers.
         */
        val offerProgramMap = mapOf(
            CUSTOM_DIET_PLAN.id to CUSTOM_DIET_PLAN,
            CUSTOM_DIET_AND_TRAINING_PLAN.id to CUSTOM_DIET_AND_TRAINING_PLAN
        )

        val offerList = listOf(
            CUSTOM_DIET_PLAN,
            CUSTOM_DIET_AND_TRAINING_PLAN
        )

        /**
         * The same self-mapping by id for the single subscription.
         */
        val planProgramMap = mapOf(
            VSU.id to VSU
        )

        val planList = listOf(
            VSU
        )

        /**
         * The keys are the ability strings written out again, not read from the products. Renaming
         * an ability means editing the matching key here. Every product defined above has exactly one
         * entry.
         */
        val abilityMap = mapOf(
            "clean-bulk-program" to CLEAN_BULK,
            "fat-loss-extreme-f" to FAT_LOSS_EXTREME_FOR_HER,
            "fat-loss-extreme" to FAT_LOSS_EXTREME,
            "ripped-in-90-days" to RIPPED_IN_90_DAYS,
            "toned-in-90-days" to TONED_IN_90_DAYS,
            "recipe-guide" to RECIPE_GUIDE,
            "big-arms-program" to BIG_ARMS,
            "six-pack-shred" to SIX_PACK_SHRED,
            "the-booty-builder" to BOOTY_BUILDER,
            "male-get-ripped-bundle" to MALE_GET_RIPPED_BUNDLE,
            "male-fat-loss-bundle" to MALE_FAT_LOSS_BUNDLE,
            "male-skinny-fat-bundle" to MALE_SKINNY_FAT_BUNDLE,
            "male-hard-gainer-bundle" to MALE_HARD_GAINER_BUNDLE,
            "female-get-toned-bundle" to FEMALE_GET_TONED_BUNDLE,
            "female-skinny-fat-bundle" to FEMALE_SKINNY_FAT_BUNDLE,
            "female-fat-loss-bundle" to FEMALE_FAT_LOSS_BUNDLE,
            "move" to MOVE,
            "vsu" to VSU,
            "custom-diet-plan" to CUSTOM_DIET_PLAN,
            "custom-training-and-diet-plan" to CUSTOM_DIET_AND_TRAINING_PLAN
        )
    }
}
