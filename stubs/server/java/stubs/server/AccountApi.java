/*
 * Stand-in for the app's backend (not the real service): accounts and profiles, as UserApi and
 * ProfileApi in app/remote call them. v1/users: create, login, forgot password, get / update /
 * delete, logout, e-mail, password, newsletters, subscribe. v1/profiles: avatars, list and create,
 * get / update / delete, age view, god mode, tous mode, theme, excluded programs, parental control
 * (watch-time limits), timer (usage and last position), bookmarks, watched list. Errors are the
 * app's own bodies with the keys its screens look for: FormErrorDTO for register, e-mail, password,
 * newsletters and account update; ErrorDTO elsewhere.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubs.server.Http.ApiError;
import stubs.server.Http.Req;
import stubs.server.Http.Res;
import stubs.server.Store.Profile;
import stubs.server.Store.Subscription;
import stubs.server.Store.User;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import static stubs.server.Http.notFound;
import static stubs.server.Http.obj;

final class AccountApi {
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final int MAX_PROFILES = 6;

    private final Store store;
    private final Catalog cat;
    private final Dto dto;

    AccountApi(Store store, Dto dto) {
        this.store = store;
        this.cat = store.catalog;
        this.dto = dto;
    }

    private static Res ok() {
        return Res.json(obj("success", true));
    }

    // ---- v1/users ----

    Res users(Req r) {
        // The second path segment is either a fixed verb (create, login) or the session ticket; a
        // missing segment reads as null and gives a 404 for the whole path.
        String s2 = r.seg(2);
        if (s2 == null) throw notFound("Path " + r.rest(0));
        // Register and login match only the exact path users/create or users/login with POST, so a
        // longer path, or another method, falls through to the ticket lookup below.
        if (r.seg.size() == 3 && "POST".equals(r.method) && "create".equals(s2)) return register(r);
        if (r.seg.size() == 3 && "POST".equals(r.method) && "login".equals(s2)) return login(r);
        // The password reset path carries the e-mail address where other paths carry the ticket,
        // so it is checked before store.user resolves s2 as a ticket.
        if ("forgotpassword".equals(r.seg(3)) && "GET".equals(r.method)) return forgotPassword(s2);
        // Every path below needs a user for the ticket in s2; that lookup runs before the action
        // is read.
        User u = store.user(s2);
        String action = r.seg(3);
        if (action == null) {
            switch (r.method) {
                case "GET":
                    // The ticket from the path is echoed back in the user body, so GET returns the
                    // same ticket the caller sent.
                    return Res.json(dto.user(u, s2));
                case "PUT":
                    return updateUser(r, u);
                case "DELETE":
                    store.deleteUser(u);
                    return ok();
                default:
                    throw methodNotAllowed(r);
            }
        }
        // Logout drops only the ticket that was sent; other tickets of the same user stay in
        // store.tickets.
        if ("logout".equals(action) && "GET".equals(r.method)) {
            store.tickets.remove(s2);
            return ok();
        }
        // Every remaining action only changes data and takes POST alone: a GET on
        // users/{ticket}/email answers 405, not 404.
        if (!"POST".equals(r.method)) throw methodNotAllowed(r);
        switch (action) {
            case "email":
                return updateEmail(r, u);
            case "password":
                return updatePassword(r, u);
            case "newsletters":
                return updateNewsletters(r, u);
            case "subscribe":
                return subscribe(r, u, s2);
            default:
                throw notFound("Path " + r.rest(0));
        }
    }

    private Res register(Req r) {
        // E-mail and username are trimmed before they are checked and stored; the password is kept
        // exactly as sent.
        String email = r.str("email").trim(), password = r.str("password"), username = r.str("username").trim();
        // Errors are gathered as flat triples (field, key, message) through add, so one answer
        // lists every bad field at once instead of stopping at the first.
        List<String> errs = new ArrayList<>();
        // A malformed address gives only the invalid error; the already-used check runs only for a
        // well-formed one, and the username checks follow the same order.
        if (!EMAIL.matcher(email).matches()) add(errs, "email", "la_user.registration.email.invalid", "Adresse e-mail invalide");
        else if (store.byEmail(email) != null) add(errs, "email", "la_user.registration.email.already_used", "Cette adresse e-mail est déjà utilisée");
        if (username.length() < 3) add(errs, "username", "la_user.registration.username.short", "Le pseudo est trop court");
        else if (store.byUsername(username) != null) add(errs, "username", "la_user.registration.username.already_used", "Ce pseudo est déjà pris");
        String pw = passwordProblem(password);
        if (pw != null) add(errs, "password", "la_user.registration.password.special_char", pw);
        // cgu and parent default to "1" in RegisterBundle; anything else is a refusal.
        String cgu = r.optStr("cgu"), parent = r.optStr("parent");
        if (cgu != null && !cgu.equals("1")) add(errs, "cgu", "la_user.registration.cgu.required", "Les CGU doivent être acceptées");
        if (parent != null && !parent.equals("1")) add(errs, "parent", "la_user.registration.parent.required", "Le compte doit être créé par un parent");
        // Nothing is created unless every check passed, so a refused registration leaves the store
        // unchanged.
        if (!errs.isEmpty()) throw ApiError.form("la_user.registration.invalid", errs.toArray(new String[0]));
        store.createUser(email, password, username);
        return ok();
    }

    private Res login(Req r) {
        // The login field may be an e-mail or a username; the e-mail lookup is tried first.
        String login = r.str("login").trim(), password = r.str("password");
        User u = store.byEmail(login);
        if (u == null) u = store.byUsername(login);
        // An unknown login and a wrong password give the same 401, so the answer does not reveal
        // whether the account exists.
        if (u == null || !store.checkPassword(u, password)) {
            throw ApiError.error(401, "invalid_credentials", "Identifiant ou mot de passe incorrect");
        }
        // Each successful login issues a new ticket, which the returned user body carries.
        return Res.json(dto.user(u, store.newTicket(u)));
    }

    private Res forgotPassword(String email) {
        User u = store.byEmail(email.trim());
        if (u == null) throw ApiError.error(404, "invalid_user", "Aucun compte n'utilise cette adresse e-mail");
        // The request only records its time in passwordResets; an unknown address is refused with
        // a 404 before anything is stored.
        u.passwordResets.add(Store.now());
        return ok();
    }

    private Res updateUser(Req r, User u) {
        String address = r.optStr("address"), country = r.optStr("country"), city = r.optStr("city"), phone = r.optStr("phone");
        List<String> errs = new ArrayList<>();
        // Address, city and country must be present and not blank; the phone must be present but
        // may be blank.
        if (address == null || address.isBlank()) add(errs, "address", "la_user.profile.address.required", "L'adresse est obligatoire");
        if (city == null || city.isBlank()) add(errs, "city", "la_user.profile.city.required", "La ville est obligatoire");
        if (country == null || country.isBlank()) add(errs, "country", "la_user.profile.country.required", "Le pays est obligatoire");
        if (phone == null) add(errs, "phone", "la_user.profile.phone.required", "Le téléphone est obligatoire");
        else if (!phone.isBlank() && !phone.matches("[+0-9 .()-]{6,20}")) add(errs, "phone", "la_user.profile.phone.invalid", "Numéro de téléphone invalide");
        String zipcode = r.optStr("zipcode");
        if (zipcode != null && !zipcode.matches("\\d{4,5}")) add(errs, "zipcode", "la_user.profile.zipcode.invalid", "Code postal invalide");
        // Every field is validated before any is assigned, so a refused update leaves the user as
        // it was.
        if (!errs.isEmpty()) throw ApiError.form("la_user.profile.invalid", errs.toArray(new String[0]));
        // First and last names change only when sent; unlike address, city, country and phone they
        // are never required.
        if (r.optStr("firstName") != null) u.firstName = r.optStr("firstName");
        if (r.optStr("lastName") != null) u.lastName = r.optStr("lastName");
        u.address = address;
        u.city = city;
        u.country = country;
        u.phone = phone;
        // A four-digit postcode is stored with a leading zero: "1000" becomes "01000", while
        // "75001" is kept as sent.
        if (zipcode != null) u.zipcode = zipcode.length() == 4 ? "0" + zipcode : zipcode;
        return ok();
    }

    private Res updateEmail(Req r, User u) {
        String email = r.str("new_email").trim();
        if (!EMAIL.matcher(email).matches()) {
            throw ApiError.form("la_user.profile.invalid", "new_email", "la_user.registration.email.invalid", "Adresse e-mail invalide");
        }
        User other = store.byEmail(email);
        // Sending the user's own current address again passes, since only another user holding it
        // is a conflict.
        if (other != null && other != u) {
            throw ApiError.form("la_user.profile.invalid", "new_email", "la_user.registration.email.already_used", "Cette adresse e-mail est déjà utilisée");
        }
        u.email = email;
        return ok();
    }

    private Res updatePassword(Req r, User u) {
        String current = r.str("current"), first = r.str("first"), second = r.str("second");
        // The checks run in order, current password, then the match, then the rule, and the first
        // that fails is the only error reported.
        if (!store.checkPassword(u, current)) {
            throw ApiError.form("la_user.profile.invalid", "current", "la_user.profile.current_password.invalid", "Le mot de passe actuel est incorrect");
        }
        if (!first.equals(second)) {
            throw ApiError.form("la_user.profile.invalid", "second", "la_user.profile.password.mismatch", "Les mots de passe ne correspondent pas");
        }
        String pw = passwordProblem(first);
        if (pw != null) throw ApiError.form("la_user.profile.invalid", "first", "la_user.registration.password.special_char", pw);
        store.setPassword(u, first);
        return ok();
    }

    private Res updateNewsletters(Req r, User u) {
        String main = r.str("newsletter_solrevex"), partners = r.str("newsletter_bons_plans");
        // Both values must be exactly "yes" or "no" before either subscription changes, so one bad
        // value leaves both as they were.
        for (String[] kv : new String[][]{{"newsletter_solrevex", main}, {"newsletter_bons_plans", partners}}) {
            if (!kv[1].equals("yes") && !kv[1].equals("no")) {
                throw ApiError.form("la_user.newsletters.invalid", kv[0], "la_user.newsletters.value.invalid", "yes ou no attendu");
            }
        }
        // Both entries are cleared first and then re-added for each "yes", so the stored state
        // follows the request whatever it held before.
        u.newsletters.remove(3);
        u.newsletters.remove(4);
        if (main.equals("yes")) u.newsletters.add(3);
        if (partners.equals("yes")) u.newsletters.add(4);
        return ok();
    }

    /**
     * Stores the receipt and adds a subscription, which makes the user premium in the app (non-empty
     * subscriptions). A Play purchase's originalJson gives the product, order and time; an opaque
     * receipt subscribes to the first offer. The same receipt twice adds nothing; a receipt already
     * used by another account is refused.
     */
    private Res subscribe(Req r, User u, String ticket) {
        String origin = r.str("origin").trim(), receipt = r.str("receipt").trim();
        if (origin.isEmpty() || receipt.isEmpty()) throw ApiError.error(400, "invalid_receipt", "Empty origin or receipt");
        // The receipt is looked for across all accounts: already on this user, it answers the
        // current user body and adds nothing; on another user, it gives a 409.
        for (User other : store.users.values()) {
            for (Subscription s : other.subscriptions) {
                if (!receipt.equals(s.receipt)) continue;
                if (other != u) throw ApiError.error(409, "receipt_already_used", "This purchase belongs to another account");
                return Res.json(dto.user(u, ticket));
            }
        }
        // The default product is the first offer's sku (or "max" when there are no offers), used
        // when the receipt is not a JSON object or has no productId.
        String product = cat.offers.isEmpty() ? "max" : cat.offers.get(0).sku(), order = null;
        long startMs = System.currentTimeMillis();
        // A Play purchase's originalJson is a JSON object; a receipt that is not JSON, or whose
        // fields have the wrong type, throws here and keeps the defaults.
        try {
            JsonElement parsed = JsonParser.parseString(receipt);
            if (parsed.isJsonObject()) {
                JsonObject o = parsed.getAsJsonObject();
                if (o.has("productId")) product = o.get("productId").getAsString();
                if (o.has("orderId")) order = o.get("orderId").getAsString();
                if (o.has("purchaseTime")) startMs = o.get("purchaseTime").getAsLong();
            }
        } catch (RuntimeException ignored) {
            // not JSON: an opaque receipt
        }
        boolean known = false;
        // The product must equal an offer's sku exactly, whether it came from the receipt or from
        // the default.
        for (Catalog.Offer offer : cat.offers) known |= offer.sku().equals(product);
        if (!known) throw ApiError.error(400, "invalid_receipt", "Unknown product " + product);
        // The start is the purchase time, or now for an opaque receipt, in Store.ZONE and
        // truncated to whole seconds before formatting.
        LocalDateTime start = LocalDateTime.ofInstant(Instant.ofEpochMilli(startMs), Store.ZONE).withNano(0);
        Subscription s = new Subscription();
        // The order id becomes the subscription id when the receipt has one, so the same order
        // maps to the same id.
        s.id = order != null ? order : "sub-" + Store.randomHex(6);
        s.name = product;
        s.origin = origin;
        s.start = start.format(Store.ISO);
        // A product whose sku contains "year" lasts one year, any other one month: "premium_year"
        // starting on the 10th ends on the 10th a year later.
        s.end = (product.contains("year") ? start.plusYears(1) : start.plusMonths(1)).format(Store.ISO);
        s.status = "active";
        s.receipt = receipt;
        u.subscriptions.add(s);
        return Res.json(dto.user(u, ticket));
    }

    /** The password rule of the register screen: 8+ characters, an upper case letter, a digit, a special character. */
    private static String passwordProblem(String pw) {
        // String.matches needs the whole string to match, hence the .* around each class.
        // "Abcdefg1!" passes; "abcdefg1!" fails for lack of an upper case letter; a space or an
        // accented letter counts as the special character.
        if (pw.length() < 8 || !pw.matches(".*[A-Z].*") || !pw.matches(".*\\d.*") || !pw.matches(".*[^A-Za-z0-9].*")) {
            return "8 caractères minimum, dont une majuscule, un chiffre et un caractère spécial";
        }
        return null;
    }

    /**
     * Appends one error as three consecutive entries, the layout ApiError.form receives from
     * register and updateUser.
     */
    private static void add(List<String> errs, String field, String key, String message) {
        errs.add(field);
        errs.add(key);
        errs.add(message);
    }

    private static ApiError methodNotAllowed(Req r) {
        return ApiError.error(405, "method_not_allowed", r.method + " not allowed on " + r.rest(0));
    }

    // ---- v1/profiles ----

    Res profiles(Req r) {
        // The second segment is "avatars" or the user's ticket; avatar lists are answered before
        // any ticket lookup.
        String s2 = r.seg(2);
        if (s2 == null) throw notFound("Path " + r.rest(0));
        if ("avatars".equals(s2)) return avatars(r.seg(3));
        User u = store.user(s2);
        if (r.seg(3) == null) {
            if ("GET".equals(r.method)) return Res.json(obj("user_id", u.id, "profiles", dto.profiles(u)));
            if ("POST".equals(r.method)) return createProfile(r, u);
            throw methodNotAllowed(r);
        }
        // Below the ticket the only path is profile/{id}[/action], with the profile id in segment
        // 4 and the action in segment 5.
        if (!"profile".equals(r.seg(3))) throw notFound("Path " + r.rest(0));
        Profile p = store.profile(u, r.seg(4));
        String action = r.seg(5);
        if (action == null) {
            switch (r.method) {
                case "GET":
                    return Res.json(dto.profile(p));
                case "PUT":
                    // PUT reads the name from firstName, while creation reads first_name; both go
                    // through the same field checks.
                    checkProfileFields(r.str("firstName"), r.str("birthdate"), r.str("avatar"));
                    p.firstName = r.str("firstName").trim();
                    // The birthdate is stored with hyphens turned into slashes: "05-03-2015"
                    // becomes "05/03/2015", the form checkProfileFields parses.
                    p.birthdate = r.str("birthdate").trim().replace('-', '/');
                    p.avatar = r.str("avatar");
                    return Res.json(dto.profile(p));
                case "DELETE":
                    // Deleting has no lower bound, so a user can remove their last profile.
                    u.profiles.remove(p);
                    return ok();
                default:
                    throw methodNotAllowed(r);
            }
        }
        if ("bookmarks".equals(action) && "GET".equals(r.method)) return bookmarks(p);
        if ("bookmark".equals(action)) {
            String programId = r.seg(6);
            // The program must exist in the catalog for both adding and removing, so an unknown id
            // gives 404 even on DELETE.
            if (programId == null || !cat.programs.containsKey(programId)) throw notFound("Program " + programId);
            if ("POST".equals(r.method)) p.bookmarks.add(programId);
            else if ("DELETE".equals(r.method)) p.bookmarks.remove(programId);
            else throw methodNotAllowed(r);
            // Both POST and DELETE answer the whole bookmark list after the change, not just the
            // touched entry.
            return bookmarks(p);
        }
        if ("watched".equals(action) && "GET".equals(r.method)) {
            Dto.View v = dto.new View(u, p, null);
            List<Object> out = new ArrayList<>();
            // The watched list is paged with offset 0 and limit 20 unless the query sets them.
            for (Catalog.Episode e : Dto.page(dto.watched(p, null), r.intQuery("offset", 0), r.intQuery("limit", 20))) out.add(dto.episode(e, v));
            return Res.json(out);
        }
        if (!"POST".equals(r.method)) throw methodNotAllowed(r);
        switch (action) {
            case "ageview": {
                int age = r.integer("ageview");
                // Values above 12 are refused; zero or any negative value clears the age view to
                // an empty string, and 1 to 12 are stored as text.
                if (age > 12) throw ApiError.error(400, "invalid_ageview", "Age view out of range: " + age);
                p.ageview = age <= 0 ? "" : String.valueOf(age);
                break;
            }
            case "godmode":
                p.godmode = flag(r, "godmode");
                break;
            case "tousmode":
                p.tousmode = flag(r, "tousmode");
                break;
            case "theme":
                setTheme(p, r.str("theme"), r.str("theme_color"));
                break;
            case "excluded": {
                List<String> ids = new ArrayList<>();
                JsonElement e = r.body().get("excluded");
                // The excluded key must hold a JSON array; an empty array clears the list.
                if (e == null || !e.isJsonArray()) throw ApiError.error(400, "missing_parameter", "Missing key: excluded");
                for (JsonElement id : e.getAsJsonArray()) {
                    String s = id.getAsString();
                    // Ids may be programs or games; one unknown id rejects the whole request, so
                    // the previous list stays in place.
                    if (!cat.programs.containsKey(s) && !cat.games.containsKey(s)) throw notFound("Program " + s);
                    // Duplicates are dropped, keeping the first position: ["a","b","a"] is stored
                    // as ["a","b"].
                    if (!ids.contains(s)) ids.add(s);
                }
                p.excluded = ids;
                break;
            }
            case "parentalcontrol": {
                int[] limits = new int[7];
                // Seven limits are read under the Store.DAYS names; each must be -1 or more.
                for (int d = 0; d < 7; d++) {
                    limits[d] = r.integer(Store.DAYS[d]);
                    if (limits[d] < -1) throw ApiError.error(400, "invalid_limit", "Limit below -1 for " + Store.DAYS[d]);
                }
                // All seven are checked before any is copied, so one bad day leaves every stored
                // limit unchanged.
                System.arraycopy(limits, 0, p.limits, 0, 7);
                break;
            }
            case "timer":
                // The timer action answers its own usage body rather than the profile.
                return timer(r, p);
            default:
                throw notFound("Path " + r.rest(0));
        }
        // The other POST actions answer the updated profile, which the app can read back.
        return Res.json(dto.profile(p));
    }

    private Res avatars(String which) {
        // The grouped form answers an array of categories, each with its avatars keyed by id; the
        // list form answers one map over all categories.
        if ("groupedbycategory".equals(which)) {
            List<Object> out = new ArrayList<>();
            for (Catalog.AvatarCategory c : cat.avatarCategories) {
                Map<String, Object> list = new LinkedHashMap<>();
                for (Catalog.Avatar a : c.avatars()) list.put(a.id(), dto.avatar(a));
                out.add(obj("id", c.id(), "title", c.title(), "list", list));
            }
            return Res.json(out);
        }
        if ("list".equals(which)) {
            Map<String, Object> list = new LinkedHashMap<>();
            // An id repeated in a later category replaces the earlier value but keeps its first
            // position in the LinkedHashMap.
            for (Catalog.AvatarCategory c : cat.avatarCategories) for (Catalog.Avatar a : c.avatars()) list.put(a.id(), dto.avatar(a));
            return Res.json(list);
        }
        throw notFound("Path avatars/" + which);
    }

    private Res createProfile(Req r, User u) {
        String firstName = r.str("first_name"), birthdate = r.str("birthdate"), avatar = r.str("avatar");
        checkProfileFields(firstName, birthdate, avatar);
        // The limit of six is checked after the fields, so a request with bad fields gets the
        // field error even when the user is full.
        if (u.profiles.size() >= MAX_PROFILES) throw ApiError.error(400, "too_many_profiles", "At most " + MAX_PROFILES + " profiles");
        store.createProfile(u, firstName.trim(), birthdate.trim().replace('-', '/'), avatar);
        // The app takes the first profile of this answer as the one it created.
        List<Object> profiles = dto.profiles(u);
        // Moves the last profile of the list, taken to be the one just created, to the front,
        // where the app looks for it.
        profiles.add(0, profiles.remove(profiles.size() - 1));
        return Res.json(obj("user_id", u.id, "profiles", profiles));
    }

    private void checkProfileFields(String firstName, String birthdate, String avatar) {
        if (firstName.isBlank()) throw ApiError.error(400, "invalid_first_name", "The first name is empty");
        try {
            // Hyphens are accepted as slashes; "dd" and "MM" need two digits each, so "05/03/2015"
            // parses and "5/3/2015" gives invalid_birthdate.
            LocalDate d = LocalDate.parse(birthdate.trim().replace('-', '/'), DateTimeFormatter.ofPattern("dd/MM/uuuu"));
            // This error is not a DateTimeParseException, so it passes through the catch below
            // unchanged.
            if (d.isAfter(LocalDate.now(Store.ZONE))) throw ApiError.error(400, "invalid_birthdate", "Birth date in the future");
        } catch (DateTimeParseException e) {
            throw ApiError.error(400, "invalid_birthdate", "Birth date is not dd/MM/yyyy: " + birthdate);
        }
        // The avatar id must name one known to the catalog.
        if (cat.avatar(avatar) == null) throw ApiError.error(400, "invalid_avatar", "Unknown avatar " + avatar);
    }

    private void setTheme(Profile p, String theme, String color) {
        boolean themeOk = false, colorOk = false;
        // Every theme is scanned in full: the theme must match some theme's id, while the colour
        // may be any theme's primary or secondary colour id.
        for (JsonElement t : cat.themes) {
            JsonObject o = t.getAsJsonObject();
            if (theme.equals(Catalog.s(o, "id"))) themeOk = true;
            // A star theme carries its own colours: the app sends it with an empty colour.
            if (theme.equals(Catalog.s(o, "id")) && color.isEmpty() && "star".equals(Catalog.s(o, "type"))) colorOk = true;
            for (String c : new String[]{"primary_color", "secondary_color"}) {
                if (o.has(c) && color.equals(Catalog.s(o.getAsJsonObject(c), "id"))) colorOk = true;
            }
        }
        // A classic colour id is also accepted, with any theme.
        for (JsonElement c : cat.classicColors) if (color.equals(Catalog.s(c.getAsJsonObject(), "id"))) colorOk = true;
        // The theme error is reported before the colour error, and nothing is stored unless both
        // pass.
        if (!themeOk) throw ApiError.error(400, "invalid_theme", "Unknown theme " + theme);
        if (!colorOk) throw ApiError.error(400, "invalid_theme_color", "Unknown colour " + color);
        p.theme = theme;
        p.themeColor = color;
    }

    private static int flag(Req r, String key) {
        int v = r.integer(key);
        // Only 0 or 1 pass; the error code is built from the key, as in invalid_godmode.
        if (v != 0 && v != 1) throw ApiError.error(400, "invalid_" + key, key + " must be 0 or 1");
        return v;
    }

    private Res bookmarks(Profile p) {
        List<Object> video = new ArrayList<>(), audio = new ArrayList<>();
        // The bookmarks are split into video and audio lists by isAudio, each keeping the order
        // dto.bookmarks returns.
        for (Catalog.Program prog : dto.bookmarks(p, null)) (prog.isAudio() ? audio : video).add(dto.program(prog));
        return Res.json(obj("video", video, "audio", audio));
    }

    /**
     * The usage the app reports for a day ({last_media_id, position, video_usage, date}): video_usage
     * is the day's total so far, so the profile's usage for that day becomes the larger of the two
     * and today's remaining time is the day's limit less it. The position goes to the watched list.
     */
    private Res timer(Req r, Profile p) {
        String mediaId = r.str("last_media_id");
        int position = r.integer("position"), usage = r.integer("video_usage");
        long date = r.longValue("date");
        // Negative usage or position is refused before anything is stored.
        if (usage < 0 || position < 0) throw ApiError.error(400, "invalid_timer", "Negative usage or position");
        // Values above 100,000,000,000 are taken as milliseconds and divided by 1000; a value in
        // seconds is used as it is, so 1,700,000,000,000 and 1,700,000,000 name the same second.
        long seconds = date > 100_000_000_000L ? date / 1000 : date;
        LocalDate day = LocalDateTime.ofInstant(Instant.ofEpochSecond(seconds), Store.ZONE).toLocalDate();
        // A later day replaces the stored day and its usage; the same day keeps the larger total
        // (300 stored, 250 reported, stays 300); an earlier day changes nothing.
        if (p.usageDay == null || day.isAfter(p.usageDay)) {
            p.usageDay = day;
            p.usage = usage;
        } else if (day.equals(p.usageDay)) {
            p.usage = Math.max(p.usage, usage);
        }
        // Only catalog episodes enter the watched list; usage for another media id still counts.
        if (cat.episodes.containsKey(mediaId)) {
            // Removing first makes the entry new, so an insertion-ordered map lists it as the most
            // recent rather than keeping its old place.
            p.watched.remove(mediaId);
            p.watched.put(mediaId, position);
        }
        // The date comes back in seconds even when sent in milliseconds, and the position as a
        // string; the usage is read for the reported day, not necessarily today.
        return Res.json(obj("date", (int) seconds, "profile_id", Integer.parseInt(p.id), "last_media_id", mediaId,
                "position", String.valueOf(position), "video_usage", p.usageOn(day),
                "todayWatchRemainingTime", p.remainingToday()));
    }
}
