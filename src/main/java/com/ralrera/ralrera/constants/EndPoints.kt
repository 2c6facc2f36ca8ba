/*
 * Builds request URLs by appending a path and a query string to the API base URL of Env.current.
 * That base URL is read fresh on every call, so a change of environment takes effect on the next
 * URL built. Most functions return a fixed path, with ids, slugs, gender or tracking values
 * inserted as given, and only getOffer URL-encodes its inputs. The include parameters name related
 * resources, using dots for nested ones. Nothing here sends a request; each function only returns
 * a string.
 */
package com.ralrera.ralrera.constants

import com.ralrera.ralrera.environment.Env
import com.ralrera.ralrera.models.ShippingAddress

import java.net.URLEncoder

class EndPoints {
    companion object {
        fun login(): String {
            return Env.current.apiUrl.plus("/api/login?include=images,member-portals.mobile-image,roles")
        }

        fun register(): String {
            return Env.current.apiUrl.plus("/api/register?include=images,member-portals.mobile-image,roles")
        }

        fun logout(): String {
            return Env.current.apiUrl.plus("/api/logout/")
        }

        /**
         * The email goes into the query exactly as passed, with no encoding applied.
         */
        fun resetPassword(email: String): String {
            return Env.current.apiUrl.plus("/api/password/reset?email=".plus(email))
        }

        fun getMemberPortals(): String {
            return Env.current.apiUrl.plus("/api/member/portals?include=mobile-image")
        }

        fun user(): String {
            // The include list asks for assigned trainers, their users' images, the user's own
            // images, portals with their mobile image, and roles.
            return Env.current.apiUrl.plus("/api/user?include=assigned-trainers,assigned-trainers.user.images,images,member-portals.mobile-image,roles")
        }

        fun deleteAccount(userId: String?):String {
            return Env.current.apiUrl.plus("/api/users/$userId")
        }

        /**
         * The slug and gender become path segments. The include list pulls each portal's training
         * plans together with their workouts' images, instructor and recommendations.
         */
        fun getMemberPortal(slug:String, gender:String): String {
            return Env.current.apiUrl.plus("/api/member/portals/$slug/$gender?include=training-plans.workouts.images,training-plans.workouts.instructor,training-plans.workouts.workout-recommendations,mobile-image")
        }

        fun setWorkoutRating(id: Int): String {
            return Env.current.apiUrl.plus("/api/v2/workouts/$id/rating")
        }

        fun setWorkoutDifficulty(id: Int): String {
            return Env.current.apiUrl.plus("/api/v2/workouts/$id/difficulty")
        }

        fun finishWorkout(slug: String, workoutId: Int): String {
            return Env.current.apiUrl.plus("/api/v2/training-plans/$slug/$workoutId/finish")
        }

        fun resetWorkout(memberPortalId: Int): String {
            return Env.current.apiUrl.plus("/api/v2/member-portals/$memberPortalId/reset")
        }

        fun getMobileBanners(): String {
            return Env.current.apiUrl.plus("/api/mobile-banners")
        }

        fun getQuestionnaireStatus(): String {
            return Env.current.apiUrl.plus("/api/users/questionnaire/status")
        }

        fun getSupplements(gender:String): String {
            // The gender fills filter[gender]. The fixed utm_source=app and utm_medium=android
            // tags also appear in getSupplement, verifyInAppPurchases and purchaseOrder.
            return Env.current.apiUrl.plus("/api/supplements?include=category,images&filter[gender]=$gender&utm_source=app&utm_medium=android")
        }

        fun getSupplement(id: Int): String {
            return Env.current.apiUrl.plus("/api/supplements/$id?include=products.mobile-offers.images,category,images,funnel,funnel.funnel_page,funnel.outcomes&utm_source=app&utm_medium=android")
        }

        /**
         * The trailing slash is needed because deleteImage and setProfilePicture append directly
         * to this string.
         */
        fun gallery(): String {
            return Env.current.apiUrl.plus("/api/gallery/")
        }

        /**
         * For id 42 this gives the base URL followed by /api/gallery/42.
         */
        fun deleteImage(imageId: Int): String {
            return  gallery().plus(imageId)
        }

        /**
         * For id 42 this gives the base URL followed by /api/gallery/avatar/42.
         */
        fun setProfilePicture(imageId: Int): String {
            return  gallery().plus("avatar/").plus(imageId)
        }

        fun getCustomPlans(): String {
            return Env.current.apiUrl.plus("/api/users/custom-plans?include=trainer.user.images")
        }

        fun incrementCustomPlanViewCount(customPlanId: Int): String {
            return Env.current.apiUrl.plus("/api/custom-plans/${customPlanId}/viewed")
        }

        fun getMobileSalesPages(): String {
            return Env.current.apiUrl.plus("/api/user/mobile-sales-pages")
        }

        /**
         * The content and campaign values go into the query unencoded. A value built by
         * CampaignType.getModifiedCampaign therefore keeps its commas as written.
         */
        fun verifyInAppPurchases( content: String, campaign: String):String {
            return Env.current.apiUrl.plus("/api/google-play/verify-purchases?utm_source=app&utm_medium=android&utm_content=$content&utm_campaign=$campaign")
        }

        fun getForm(slug: String): String {
            return Env.current.apiUrl.plus("/api/forms?filter[slug]=$slug&include=fields")
        }

        fun getFormSubmissions(slug: String): String {
            return Env.current.apiUrl.plus("/api/forms/$slug/submissions")
        }

        fun formSubmit(slug: String): String {
            return Env.current.apiUrl.plus("/api/forms/$slug/submit")
        }

        fun getFunnel(funnelId: Int): String {
            return Env.current.apiUrl.plus("/api/funnels/$funnelId?include=funnel_page,outcomes")
        }

        fun getSubscriptions(): String {
            return Env.current.apiUrl.plus("/api/subscriptions")
        }

        /**
         * A null address leaves the URL as just /api/offers/ followed by the offer id. Otherwise
         * six shipping parameters are added in a fixed order, the first after ? and the rest after
         * &. Each value is URL-encoded as UTF-8, so a city of New York is sent as New+York.
         */
        fun getOffer(offerId: String, address: ShippingAddress?): String {
            var params = ""
            if (address != null) {
                params = params.plus("?shipping_street1=".plus(URLEncoder.encode(address.street, "utf-8")))
                params = params.plus("&shipping_city=".plus(URLEncoder.encode(address.city, "utf-8")))
                params = params.plus("&shipping_state=".plus(URLEncoder.encode(address.state, "utf-8")))
                params = params.plus("&shipping_postal_code=".plus(URLEncoder.encode(address.postalCode, "utf-8")))
                params = params.plus("&shipping_country=".plus(URLEncoder.encode(address.country, "utf-8")))
                params = params.plus("&shipping_street2=".plus(URLEncoder.encode(address.streetTwo, "utf-8")))
            }
            return Env.current.apiUrl.plus("/api/offers/$offerId".plus(params))
        }

        fun getOrders(): String {
            // Only orders with status paid are requested, and each comes with its items embedded.
            return Env.current.apiUrl.plus("/api/orders?include=items&filter[status]=paid")
        }

        fun purchaseOrder(paymentToken: String, productId: String, content: String, campaign: String):String {
            // Any environment whose name is not exactly production gets a bare &test flag appended
            // after utm_content. For example, the name staging yields a URL ending in
            // utm_content=X&test.
            val test = if (Env.current.name == "production") "" else "&test"
            return Env.current.apiUrl.plus("/api/orders/$paymentToken/$productId?include=items&utm_source=app&utm_medium=android&utm_campaign=${campaign}&utm_content=${content}${test}")
        }

        fun sendEvent(name: String):String {
            return Env.current.apiUrl.plus("/api/events/$name/complete")
        }
    }
}
