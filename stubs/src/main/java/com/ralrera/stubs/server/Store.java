/*
 * Data and work of the replacement API server (ReplacementServer), which stands in for the app's backend: users,
 * tokens, profiles, programs and workouts, supplements, offers, orders, forms, notifications, posts and questions,
 * held in memory as JSON trees (Gson) and seeded from server/seed.json. The JSON keys and types are those that the
 * app's parsing reads (models/*, library/network/tasks/*). Errors are ApiError: 422 for bad input, 404, 403.
 */
package com.ralrera.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps users, sessions, purchases and submissions as mutable Gson trees inside the parsed seed,
 * so every change lasts only as long as this object, and a new server starts again from the seed.
 * Handlers get the user object that the token maps to and edit it in place. arr and obj add a
 * missing array or object on first use, so a seeded user needs none of those keys. Most results
 * are deep copies of the stored trees. New users, images, order items, orders and questions all
 * take their ids from one counter that starts at 10000.
 */
final class Store {
    static final class ApiError extends RuntimeException {
        final int status;
        final JsonObject body;

        ApiError(int status, JsonObject body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }
    }

    static ApiError invalid(String field, String message) {
        JsonArray messages = new JsonArray();
        messages.add(message);
        JsonObject errors = new JsonObject();
        errors.add(field, messages);
        return new ApiError(422, json("message", message, "errors", errors));
    }

    static ApiError notFound() {
        return new ApiError(404, json("message", "Not found."));
    }

    private static ApiError forbidden() {
        return new ApiError(403, json("message", "This action is unauthorized."));
    }

    /** The profile fields that the app sends flat and reads back nested under "meta". */
    private static final List<String> META_KEYS = List.of("gender", "age", "birthday", "height", "height_unit", "weight",
            "weight_unit", "activity", "condition_goal", "macro_goal", "carbs_cycle", "split_group", "firebase_token");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final JsonObject seed;
    private final JsonArray users;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, JsonObject> offers = new HashMap<>();
    private final Map<Integer, byte[]> imageBytes = new HashMap<>();
    /** Form submissions sent without a session: kept apart from every user's, never shown as an earlier one. */
    private final JsonArray guestSubmissions = new JsonArray();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 10000;

    Store() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/server/seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read server/seed.json", e);
        }
        users = seed.getAsJsonArray("users");
        indexOffers(seed);
    }

    /** Every object with a "sku" is an offer (products, funnel outcomes, sales pages); GET /api/offers/{id} finds it by id. */
    private void indexOffers(JsonElement e) {
        if (e.isJsonArray()) e.getAsJsonArray().forEach(this::indexOffers);
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        if (o.has("sku")) offers.put(str(o, "id"), o);
        o.entrySet().forEach(entry -> indexOffers(entry.getValue()));
    }

    // ---- Session -------------------------------------------------------------------------------------------------

    JsonObject userForToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    JsonObject login(JsonObject body) {
        JsonObject user = userByEmail(str(body, "email"));
        if (user == null || !str(user, "password").equals(str(body, "password"))) {
            throw invalid("email", "These credentials do not match our records.");
        }
        return session(user);
    }

    JsonObject register(JsonObject body) {
        String email = str(body, "email");
        String password = str(body, "password");
        checkEmail(email, null);
        checkPassword(password, str(body, "password_confirmation"), null);
        JsonObject meta = new JsonObject();
        if (str(body, "firebase_token") != null && !str(body, "firebase_token").isEmpty()) {
            meta.add("firebase_token", body.get("firebase_token"));
        }
        JsonArray roles = new JsonArray();
        roles.add(json("name", "member"));
        JsonObject user = json("id", nextId++, "email", email, "password", password, "name", "", "access_id", randomHex(),
                "meta", meta, "roles", roles);
        users.add(user);
        return session(user);
    }

    private JsonObject session(JsonObject user) {
        // Each login or registration makes a new 40-character hex token (20 random bytes) for the
        // same user object; earlier tokens stay valid until logout or account deletion.
        String token = randomHex();
        tokens.put(token, user);
        JsonObject out = userJson(user);
        out.addProperty("token", token);
        out.addProperty("access_id", str(user, "access_id"));
        return out;
    }

    JsonObject logout(String token) {
        tokens.remove(token);
        return new JsonObject();
    }

    JsonObject resetPassword(String email) {
        if (userByEmail(email) == null) throw invalid("email", "We can't find a user with that email address.");
        return json("message", "We have emailed your password reset link!");
    }

    // ---- User ----------------------------------------------------------------------------------------------------

    JsonObject userJson(JsonObject user) {
        JsonArray portals = new JsonArray();
        for (JsonElement p : seed.getAsJsonArray("programs")) {
            if (owns(user, str(p.getAsJsonObject(), "ability"))) portals.add(programSummary(p.getAsJsonObject(), true));
        }
        JsonObject out = json("id", user.get("id"), "email", user.get("email"), "name", user.get("name"), "vsu", owns(user, "vsu"),
                "meta", obj(user, "meta").deepCopy(), "images", arr(user, "images").deepCopy(), "member_portals", portals,
                "roles", arr(user, "roles").deepCopy());
        if (user.has("trainer")) out.add("trainer", user.get("trainer").deepCopy());
        return out;
    }

    JsonObject updateUser(JsonObject user, JsonObject body) {
        String email = str(body, "email");
        if (email != null && !email.equalsIgnoreCase(str(user, "email"))) {
            checkEmail(email, user);
            // Changing the email needs the current password, sent as password-for-email; a change
            // of letter case only skips this check.
            if (!str(user, "password").equals(str(body, "password-for-email"))) {
                throw invalid("password-for-email", "The password is incorrect.");
            }
        }
        if (body.has("password")) checkPassword(str(body, "password"), str(body, "password_confirmation"), user);
        checkOneOf(body, "gender", "male", "female");
        checkOneOf(body, "activity", "light", "moderate", "very");
        checkOneOf(body, "carbs_cycle", "none", "low", "moderate", "high");
        if (body.has("birthday")) {
            try {
                LocalDate.parse(str(body, "birthday"));
            } catch (RuntimeException e) {
                throw invalid("birthday", "The birthday is not a valid date.");
            }
        }
        if (email != null) user.addProperty("email", email);
        if (body.has("name")) user.add("name", body.get("name"));
        if (body.has("password")) user.add("password", body.get("password"));
        JsonObject meta = obj(user, "meta");
        for (String key : META_KEYS) {
            if (body.has(key)) meta.add(key, body.get(key));
        }
        return userJson(user);
    }

    JsonObject deleteUser(JsonObject user, int id) {
        if (user.get("id").getAsInt() != id) throw forbidden();
        users.remove(user);
        tokens.values().removeIf(u -> u == user);
        return new JsonObject();
    }

    private JsonObject userByEmail(String email) {
        for (JsonElement u : users) {
            if (str(u.getAsJsonObject(), "email").equalsIgnoreCase(email)) return u.getAsJsonObject();
        }
        return null;
    }

    private void checkEmail(String email, JsonObject self) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw invalid("email", "The email must be a valid email address.");
        JsonObject other = userByEmail(email);
        if (other != null && other != self) throw invalid("email", "The email has already been taken.");
    }

    private void checkPassword(String password, String confirmation, JsonObject user) {
        if (password == null || password.length() < 7) throw invalid("password", "The password must be at least 7 characters.");
        if (confirmation != null && !confirmation.equals(password)) throw invalid("password", "The password confirmation does not match.");
        // Only updates pass a user, so only a password change refuses the current password;
        // registration has nothing to compare against.
        if (user != null && password.equals(str(user, "password"))) throw invalid("password", "This password has already been used.");
    }

    private static void checkOneOf(JsonObject body, String key, String... allowed) {
        if (body.has(key) && !Arrays.asList(allowed).contains(str(body, key))) throw invalid(key, "The selected " + key + " is invalid.");
    }

    // ---- Gallery -------------------------------------------------------------------------------------------------

    JsonObject addImage(JsonObject user, byte[] jpeg) {
        int id = nextId++;
        imageBytes.put(id, jpeg);
        JsonObject image = json("id", id, "url", "{base}/images/" + id + ".jpeg");
        arr(user, "images").add(image);
        JsonArray added = new JsonArray();
        added.add(image.deepCopy());
        return json("added", added);
    }

    byte[] imageBytes(int id) {
        return imageBytes.get(id);
    }

    JsonObject deleteImage(JsonObject user, int id) {
        arr(user, "images").remove(image(user, id));
        imageBytes.remove(id);
        return new JsonObject();
    }

    JsonObject setAvatar(JsonObject user, int id) {
        JsonObject avatar = image(user, id);
        arr(user, "images").forEach(i -> i.getAsJsonObject().remove("tag"));
        avatar.addProperty("tag", "avatar");
        return new JsonObject();
    }

    private JsonObject image(JsonObject user, int id) {
        JsonObject image = find(arr(user, "images"), "id", String.valueOf(id));
        if (image == null) throw notFound();
        return image;
    }

    // ---- Programs and workouts -----------------------------------------------------------------------------------

    private static boolean owns(JsonObject user, String ability) {
        return arr(user, "programs").contains(new JsonPrimitive(ability));
    }

    private void grant(JsonObject user, String ability) {
        if (!owns(user, ability)) arr(user, "programs").add(ability);
    }

    private static JsonObject programSummary(JsonObject program, boolean owned) {
        JsonObject out = program.deepCopy();
        out.remove("training_plans");
        out.addProperty("user_allowed", owned);
        return out;
    }

    JsonArray programs(JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement p : seed.getAsJsonArray("programs")) {
            out.add(programSummary(p.getAsJsonObject(), owns(user, str(p.getAsJsonObject(), "ability"))));
        }
        return out;
    }

    JsonObject memberPortal(JsonObject user, String ability, String gender) {
        JsonObject program = find(seed.getAsJsonArray("programs"), "ability", ability);
        if (program == null) throw notFound();
        if (!owns(user, ability)) throw forbidden();
        JsonObject out = programSummary(program, true);
        JsonArray plans = new JsonArray();
        for (JsonElement p : arr(program, "training_plans")) {
            String planGender = str(p.getAsJsonObject(), "gender");
            if (planGender != null && !planGender.isEmpty() && !planGender.equals(gender)) continue;
            JsonObject plan = p.getAsJsonObject().deepCopy();
            for (JsonElement w : arr(plan, "workouts")) addWorkoutState(user, w.getAsJsonObject());
            plans.add(plan);
        }
        out.add("training_plans", plans);
        return json("data", out);
    }

    /** Adds this user's "completed" and everyone's ratings (percent enjoyed) and difficulty (out of 10). */
    private void addWorkoutState(JsonObject user, JsonObject workout) {
        String id = str(workout, "id");
        int ratings = 0, enjoyed = 0, difficulties = 0, difficulty = 0;
        for (JsonElement u : users) {
            JsonObject record = obj(u.getAsJsonObject(), "workouts").getAsJsonObject(id);
            if (record == null) continue;
            if (record.has("rating")) { ratings++; enjoyed += record.get("rating").getAsInt(); }
            if (record.has("difficulty")) { difficulties++; difficulty += record.get("difficulty").getAsInt(); }
        }
        JsonObject mine = obj(user, "workouts").getAsJsonObject(id);
        workout.addProperty("completed", mine != null && mine.has("completed") && mine.get("completed").getAsBoolean());
        workout.addProperty("total_ratings", ratings);
        // For example, ratings 1, 0 and 1 from three users give round(100 × 2 / 3) = 67.
        // Difficulties 7 and 8 give round(7.5) = 8. No records give 0 for both.
        workout.addProperty("average_rating", ratings == 0 ? 0 : Math.round(100f * enjoyed / ratings));
        workout.addProperty("average_difficulty", difficulties == 0 ? 0 : Math.round((float) difficulty / difficulties));
    }

    /** The user's record of one workout; the workout must be in a program the user owns. */
    private JsonObject workoutRecord(JsonObject user, String planSlug, int workoutId) {
        for (JsonElement p : seed.getAsJsonArray("programs")) {
            for (JsonElement plan : arr(p.getAsJsonObject(), "training_plans")) {
                if (planSlug != null && !planSlug.equals(str(plan.getAsJsonObject(), "slug"))) continue;
                if (find(arr(plan.getAsJsonObject(), "workouts"), "id", String.valueOf(workoutId)) == null) continue;
                if (!owns(user, str(p.getAsJsonObject(), "ability"))) throw forbidden();
                return obj(obj(user, "workouts"), String.valueOf(workoutId));
            }
        }
        throw notFound();
    }

    JsonObject rateWorkout(JsonObject user, int id, JsonObject body) {
        int rating = intIn(body, "rating", 0, 1);
        workoutRecord(user, null, id).addProperty("rating", rating);
        return new JsonObject();
    }

    JsonObject setDifficulty(JsonObject user, int id, JsonObject body) {
        int difficulty = intIn(body, "difficulty", 1, 10);
        workoutRecord(user, null, id).addProperty("difficulty", difficulty);
        return new JsonObject();
    }

    JsonObject finishWorkout(JsonObject user, String planSlug, int id) {
        workoutRecord(user, planSlug, id).addProperty("completed", true);
        return new JsonObject();
    }

    JsonObject resetProgram(JsonObject user, int programId) {
        JsonObject program = find(seed.getAsJsonArray("programs"), "id", String.valueOf(programId));
        if (program == null) throw notFound();
        if (!owns(user, str(program, "ability"))) throw forbidden();
        for (JsonElement plan : arr(program, "training_plans")) {
            for (JsonElement w : arr(plan.getAsJsonObject(), "workouts")) {
                JsonObject record = obj(user, "workouts").getAsJsonObject(str(w.getAsJsonObject(), "id"));
                if (record != null) record.remove("completed");
            }
        }
        return new JsonObject();
    }

    // ---- Custom plans, questionnaire and forms --------------------------------------------------------------------

    JsonArray customPlans(JsonObject user) {
        return arr(user, "custom_plan_orders").deepCopy();
    }

    JsonObject customPlanViewed(JsonObject user, int planId) {
        for (JsonElement order : arr(user, "custom_plan_orders")) {
            JsonObject plan = find(arr(order.getAsJsonObject(), "custom_plans"), "id", String.valueOf(planId));
            if (plan != null) {
                plan.addProperty("views", plan.get("views").getAsInt() + 1);
                return new JsonObject();
            }
        }
        throw notFound();
    }

    JsonObject questionnaireStatus(JsonObject user) {
        for (JsonElement e : seed.getAsJsonArray("questionnaires")) {
            JsonObject q = e.getAsJsonObject();
            if (!owns(user, str(q, "route_name"))) continue;
            return json("id", q.get("id"), "has_form_submission", obj(user, "form_submissions").has(str(q, "form")),
                    "questionnaire", json("id", q.get("id"), "route_name", q.get("route_name"), "program_type", q.get("program_type")));
        }
        return json("id", 0, "has_form_submission", false);
    }

    JsonObject forms(String slug) {
        JsonArray out = new JsonArray();
        for (JsonElement f : seed.getAsJsonArray("forms")) {
            if (slug == null || slug.equals(str(f.getAsJsonObject(), "slug"))) out.add(f.deepCopy());
        }
        return json("data", out);
    }

    JsonArray formSubmission(JsonObject user, String slug) {
        form(slug);
        JsonArray out = new JsonArray();
        JsonObject submission = user == null ? null : obj(user, "form_submissions").getAsJsonObject(slug);
        if (submission != null) submission.entrySet().forEach(e -> out.add(json("name", e.getKey(), "value", e.getValue())));
        return out;
    }

    JsonObject submitForm(JsonObject user, String slug, JsonObject body) {
        for (JsonElement f : arr(form(slug), "fields")) {
            JsonObject field = f.getAsJsonObject();
            // A field counts as required unless the form marks it "required": false. A value that
            // is not a primitive reads as null here and fails the check.
            boolean required = !field.has("required") || field.get("required").getAsBoolean();
            String value = str(body, str(field, "name"));
            if (required && (value == null || value.isBlank())) {
                throw invalid(str(field, "name"), "The " + str(field, "label") + " field is required.");
            }
        }
        if (user == null) {
            guestSubmissions.add(json("form", slug, "fields", body.deepCopy()));
            return new JsonObject();
        }
        obj(user, "form_submissions").add(slug, body.deepCopy());
        for (JsonElement q : seed.getAsJsonArray("questionnaires")) {
            if (!slug.equals(str(q.getAsJsonObject(), "form"))) continue;
            arr(user, "custom_plan_orders").forEach(o -> o.getAsJsonObject().addProperty("filled_out_questionnaire", true));
        }
        return new JsonObject();
    }

    private JsonObject form(String slug) {
        JsonObject form = find(seed.getAsJsonArray("forms"), "slug", slug);
        if (form == null) throw notFound();
        return form;
    }

    // ---- Supplements, offers, orders and billing -----------------------------------------------------------------

    JsonObject supplements(String gender) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("supplements")) {
            String g = str(e.getAsJsonObject(), "gender");
            if (gender != null && g != null && !g.isEmpty() && !g.equals(gender)) continue;
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.remove("products");
            s.remove("funnel");
            out.add(s);
        }
        return json("data", out);
    }

    JsonObject supplement(int id) {
        JsonObject s = find(seed.getAsJsonArray("supplements"), "id", String.valueOf(id));
        if (s == null) throw notFound();
        JsonObject out = s.deepCopy();
        if (out.has("funnel")) out.add("funnel", funnelById(out.get("funnel").getAsInt()).deepCopy());
        return json("data", out);
    }

    JsonObject funnel(int id) {
        return json("data", funnelById(id).deepCopy());
    }

    private JsonObject funnelById(int id) {
        JsonObject funnel = find(seed.getAsJsonArray("funnels"), "id", String.valueOf(id));
        if (funnel == null) throw notFound();
        return funnel;
    }

    /** The offer with tax_amount computed from the shipping state (seed "tax_rates"); no address, no tax. */
    JsonObject offer(String id, Map<String, String> address) {
        JsonObject offer = offers.get(id);
        if (offer == null) throw notFound();
        JsonObject out = offer.deepCopy();
        out.addProperty("tax_amount", tax(price(offer), address.get("shipping_state")));
        return json("data", out);
    }

    JsonObject mobileSalesPages() {
        return json("data", seed.getAsJsonArray("mobile_sales_pages").deepCopy());
    }

    JsonObject orders(JsonObject user, String status) {
        JsonArray out = new JsonArray();
        for (JsonElement o : arr(user, "orders")) {
            if (status == null || status.equals(str(o.getAsJsonObject(), "status"))) out.add(o.deepCopy());
        }
        return json("data", out);
    }

    JsonObject subscriptions(JsonObject user) {
        return json("data", arr(user, "subscriptions").deepCopy());
    }

    /** PUT /api/orders/{nonce}/{product}: charges the offer (plus tax from the body's address) only when billing is paid. */
    JsonObject purchaseOrder(JsonObject user, String productId, JsonObject address) {
        // While paid is false, every order is declined before the product is looked up, so an
        // unknown product still gets "payment declined".
        if (!ReplacementServer.paid) throw invalid("payment", "The payment was declined.");
        JsonObject offer = offers.get(productId);
        if (offer == null) throw invalid("product", "The selected product is invalid.");
        BigDecimal price = price(offer);
        BigDecimal amount = price.add(tax(price, str(address, "shipping_state")));
        JsonArray items = new JsonArray();
        items.add(json("id", nextId++, "itemable_id", productId, "itemable_type", "offers", "amount", amount,
                "quantity", offer.get("quantity"), "description", offer.get("name")));
        JsonObject order = json("id", "ord_" + nextId++, "amount", amount, "status", "paid", "created_at", now(), "items", items);
        arr(user, "orders").add(order);
        if (find(seed.getAsJsonArray("programs"), "ability", str(offer, "sku")) != null) grant(user, str(offer, "sku"));
        return json("order", order.deepCopy());
    }

    /** POST /api/google-play/verify-purchases: grants the programs of the purchases (seed "play_products") only when billing is paid. */
    JsonObject verifyPurchases(JsonObject user, JsonElement body) {
        int valid = 0;
        if (ReplacementServer.paid && body.isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject purchase = e.getAsJsonObject();
                boolean subscription = purchase.has("subscriptionId");
                String product = str(purchase, subscription ? "subscriptionId" : "productId");
                String ability = product == null ? null : str(seed.getAsJsonObject("play_products"), product);
                if (ability == null) continue;
                grant(user, ability);
                JsonObject record = json("id", str(purchase, "orderId"), "created_at", now());
                if (!subscription) {
                    record.addProperty("amount", 0);
                    record.addProperty("status", "paid");
                }
                arr(user, subscription ? "subscriptions" : "orders").add(record);
                valid++;
            }
        }
        // If billing is unpaid, the body is not an array, or no product maps to a program, valid
        // stays 0 and the call answers 422.
        if (valid == 0) throw invalid("purchases", "There were no valid purchases on the account.");
        return new JsonObject();
    }

    private static BigDecimal price(JsonObject offer) {
        return offer.get("price").getAsBigDecimal();
    }

    private BigDecimal tax(BigDecimal price, String state) {
        JsonObject rates = seed.getAsJsonObject("tax_rates");
        BigDecimal rate = state != null && rates.has(state) ? rates.get(state).getAsBigDecimal() : BigDecimal.ZERO;
        // For example, a price of 19.99 at a rate of 0.0725 gives 1.449275, rounded half up to
        // 1.45. A state missing from tax_rates gives 0.00.
        return price.multiply(rate).setScale(2, RoundingMode.HALF_UP);
    }

    // ---- Events, notifications, banners, VSU, posts and questions ------------------------------------------------

    JsonObject event(JsonObject user, String name, JsonObject body) {
        arr(user, "events").add(json("name", name, "params", body.get("params"), "created_at", now()));
        return new JsonObject();
    }

    JsonObject notifications(JsonObject user) {
        JsonArray out = new JsonArray();
        arr(user, "notifications").forEach(n -> out.add(notificationJson(n.getAsJsonObject())));
        return json("data", out);
    }

    JsonObject viewNotification(JsonObject user, int id) {
        JsonObject n = notification(user, id);
        if (!n.has("viewed_at")) n.addProperty("viewed_at", now());
        return json("data", notificationJson(n));
    }

    JsonObject deleteNotification(JsonObject user, int id) {
        arr(user, "notifications").remove(notification(user, id));
        return json("success", "Notification deleted.");
    }

    private JsonObject notification(JsonObject user, int id) {
        JsonObject n = find(arr(user, "notifications"), "id", String.valueOf(id));
        if (n == null) throw notFound();
        return n;
    }

    private JsonObject notificationJson(JsonObject n) {
        JsonObject body = find(seed.getAsJsonArray("in_app_notifications"), "id", str(n, "notification"));
        JsonObject out = json("id", n.get("id"), "in_app_notification", body.deepCopy(), "created_at", n.get("created_at"));
        if (n.has("viewed_at")) out.add("viewed_at", n.get("viewed_at"));
        return out;
    }

    JsonObject banners() {
        JsonArray out = new JsonArray();
        for (JsonElement b : seed.getAsJsonArray("mobile_banners")) {
            if (b.getAsJsonObject().get("is_published").getAsBoolean()) out.add(b.deepCopy());
        }
        return json("data", out);
    }

    JsonObject vsuMenu() {
        return json("data", seed.getAsJsonArray("vsu_menu").deepCopy());
    }

    /** Newest first, filtered by category, one page; "meta" as the app's ApiMeta reads it (per_page a string). */
    JsonObject posts(int page, int perPage, String category) {
        List<JsonElement> sorted = new ArrayList<>();
        for (JsonElement p : seed.getAsJsonArray("posts")) {
            if (category == null || category.isEmpty() || arr(p.getAsJsonObject(), "categories").contains(new JsonPrimitive(category))) sorted.add(p);
        }
        sorted.sort((a, b) -> str(b.getAsJsonObject(), "created_at").compareTo(str(a.getAsJsonObject(), "created_at")));
        // For example, page 2 with 10 per page over 23 posts starts at 10, returns items 11 to 20,
        // and gives last_page (23 + 9) / 10 = 3. A page of 0 or below reads from the start, but
        // current_page echoes the number given.
        int from = Math.max(page - 1, 0) * perPage;
        JsonArray data = new JsonArray();
        sorted.stream().skip(from).limit(perPage).forEach(p -> data.add(p.deepCopy()));
        JsonObject meta = json("current_page", page, "from", data.isEmpty() ? 0 : from + 1,
                "last_page", Math.max(1, (sorted.size() + perPage - 1) / perPage), "path", "{base}/api/posts",
                "per_page", String.valueOf(perPage), "to", data.isEmpty() ? 0 : from + data.size(), "total", sorted.size());
        return json("data", data, "meta", meta);
    }

    JsonObject post(int id) {
        JsonObject post = find(seed.getAsJsonArray("posts"), "id", String.valueOf(id));
        if (post == null) throw notFound();
        return json("data", post.deepCopy());
    }

    JsonObject question(JsonObject user, JsonObject body) {
        String text = str(body, "question");
        if (text == null || text.isBlank()) throw invalid("question", "The question field is required.");
        String now = now();
        JsonObject question = json("id", nextId++, "question", text, "created_at", now, "updated_at", now);
        arr(user, "questions").add(question);
        return json("data", question.deepCopy());
    }

    // ---- JSON helpers --------------------------------------------------------------------------------------------

    /** An object from key/value pairs; values are JsonElements, strings, numbers or booleans (null values are left out). */
    static JsonObject json(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            String key = (String) keysAndValues[i];
            Object value = keysAndValues[i + 1];
            // A value of any other type, null included, is dropped, so that key is left out.
            if (value instanceof JsonElement e) o.add(key, e);
            else if (value instanceof String s) o.addProperty(key, s);
            else if (value instanceof Number n) o.addProperty(key, n);
            else if (value instanceof Boolean b) o.addProperty(key, b);
        }
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private static JsonObject obj(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (e.isJsonObject() && value != null && value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    private static int intIn(JsonObject body, String key, int min, int max) {
        try {
            int value = body.get(key).getAsInt();
            if (value >= min && value <= max) return value;
        } catch (RuntimeException ignored) {
            // Missing or not a number: refused below.
        }
        throw invalid(key, "The " + key + " must be between " + min + " and " + max + ".");
    }

    private String randomHex() {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) s.append(String.format("%02x", b));
        return s.toString();
    }

    private static String now() {
        return LocalDateTime.now(ZoneOffset.UTC).format(TIME);
    }
}
