/*
 * Stand-in for the app's backend (not the real service): the state that changes while it runs,
 * kept in memory. Accounts (hashed passwords, tickets, newsletters, subscriptions with the receipts
 * they were bought with), their profiles (customisation, watch-time limits and today's usage,
 * bookmarks, watched positions), the media tokens handed out by tokenize, and a log of the requests
 * with the headers the app sends. Seeded from the "accounts" of the data file. Callers hold the
 * Store's lock (StubServer runs each API call under it).
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final String[] DAYS = {"mon", "tue", "wed", "thu", "fri", "sat", "sun"};

    static final class User {
        String id, email, username, passwordSalt, passwordHash;
        String firstName, lastName, address, zipcode, country, city, phone, birthdate;
        int childSecurity, wifiOnly = 1;
        String registrationDate, lastConnection;
        final Set<Integer> newsletters = new LinkedHashSet<>();
        final List<Profile> profiles = new ArrayList<>();
        final List<Subscription> subscriptions = new ArrayList<>();
        /** Password-reset requests, in order (the e-mail a real backend would send). */
        final List<String> passwordResets = new ArrayList<>();
    }

    static final class Subscription {
        String id, name, origin, start, end, status, receipt;
    }

    static final class Profile {
        String id, firstName, birthdate, avatar;
        String ageview = "", theme = "classic_default", themeColor = "classic_color_green";
        int godmode, tousmode;
        List<String> excluded = new ArrayList<>();
        /** Daily limits, mon..sun, in the app's unit; -1 = no limit. */
        final int[] limits = {-1, -1, -1, -1, -1, -1, -1};
        /** Usage reported by the timer for usageDay. */
        int usage;
        LocalDate usageDay;
        final Set<String> bookmarks = new LinkedHashSet<>();
        /** mediaId → position, most recent last. */
        final LinkedHashMap<String, Integer> watched = new LinkedHashMap<>();
        User owner;

        int limitFor(LocalDate day) {
            return limits[day.getDayOfWeek().getValue() - 1];
        }

        int usageOn(LocalDate day) {
            return day.equals(usageDay) ? usage : 0;
        }

        /** -1 when today has no limit, else what is left of it (never below 0). */
        int remainingToday() {
            LocalDate today = LocalDate.now(ZONE);
            int limit = limitFor(today);
            return limit == -1 ? -1 : Math.max(0, limit - usageOn(today));
        }
    }

    /** A token handed out by tokenize: the file it opens, until when. */
    record MediaToken(String path, long expiresAt) {
    }

    static final ZoneId ZONE = ZoneId.systemDefault();
    private static final SecureRandom RANDOM = new SecureRandom();

    final Catalog catalog;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> tickets = new LinkedHashMap<>();
    final Map<String, MediaToken> mediaTokens = new LinkedHashMap<>();
    final Deque<Map<String, Object>> requests = new ArrayDeque<>();
    private int nextUserId = 1, nextProfileId = 501;

    Store(Catalog catalog) {
        this.catalog = catalog;
        for (JsonElement e : catalog.accounts) seed(e.getAsJsonObject());
    }

    private void seed(JsonObject o) {
        User u = createUser(Catalog.s(o, "email"), Catalog.s(o, "password"), Catalog.s(o, "username"));
        u.firstName = Catalog.s(o, "first_name");
        u.lastName = Catalog.s(o, "last_name");
        if (o.has("child_security")) u.childSecurity = o.get("child_security").getAsInt();
        if (o.has("newsletters")) for (JsonElement n : o.getAsJsonArray("newsletters")) u.newsletters.add(n.getAsInt());
        if (o.has("profiles")) {
            for (JsonElement pe : o.getAsJsonArray("profiles")) {
                JsonObject po = pe.getAsJsonObject();
                Profile p = createProfile(u, Catalog.s(po, "first_name"), Catalog.s(po, "birthdate"), Catalog.s(po, "avatar"));
                if (po.has("permissions")) {
                    JsonObject perms = po.getAsJsonObject("permissions");
                    for (int d = 0; d < 7; d++) if (perms.has(DAYS[d])) p.limits[d] = perms.get(DAYS[d]).getAsInt();
                }
            }
        }
    }

    // ---- accounts ----

    User createUser(String email, String password, String username) {
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        u.email = email;
        u.username = username;
        setPassword(u, password);
        u.registrationDate = now();
        users.put(u.id, u);
        return u;
    }

    User byEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    User byUsername(String username) {
        for (User u : users.values()) if (u.username != null && u.username.equalsIgnoreCase(username)) return u;
        return null;
    }

    void setPassword(User u, String password) {
        u.passwordSalt = randomHex(8);
        u.passwordHash = hash(u.passwordSalt, password);
    }

    boolean checkPassword(User u, String password) {
        return password != null && u.passwordHash.equals(hash(u.passwordSalt, password));
    }

    String newTicket(User u) {
        String t = randomHex(16);
        tickets.put(t, u);
        u.lastConnection = now();
        return t;
    }

    /** The user a ticket opens, or a 401 in ErrorDTO form. */
    User user(String ticket) {
        User u = ticket == null ? null : tickets.get(ticket);
        if (u == null) throw Http.ApiError.error(401, "invalid_ticket", "Unknown or expired ticket");
        return u;
    }

    /** The user of a ticket, or null when there is none (guests send an empty x-ticket). */
    User userOrNull(String ticket) {
        return ticket == null ? null : tickets.get(ticket);
    }

    void deleteUser(User u) {
        users.remove(u.id);
        tickets.values().removeIf(x -> x == u);
    }

    // ---- profiles ----

    Profile createProfile(User u, String firstName, String birthdate, String avatar) {
        Profile p = new Profile();
        p.id = String.valueOf(nextProfileId++);
        p.owner = u;
        p.firstName = firstName;
        p.birthdate = birthdate;
        p.avatar = avatar;
        u.profiles.add(p);
        return p;
    }

    /** A profile of the ticket's user, or 404. */
    Profile profile(User u, String id) {
        for (Profile p : u.profiles) if (p.id.equals(id)) return p;
        throw Http.ApiError.error(404, "invalid_profile", "No profile " + id + " for this account");
    }

    /** The profile named by x-idprofile, if it exists (and belongs to the ticket's user when one is given). */
    Profile profileOrNull(String ticket, String profileId) {
        if (profileId == null) return null;
        User owner = userOrNull(ticket);
        for (User u : users.values()) {
            if (owner != null && u != owner) continue;
            for (Profile p : u.profiles) if (p.id.equals(profileId)) return p;
        }
        return null;
    }

    // ---- media tokens ----

    String issueMediaToken(String path) {
        long now = System.currentTimeMillis();
        mediaTokens.values().removeIf(t -> t.expiresAt() < now);
        String token = randomHex(12);
        mediaTokens.put(token, new MediaToken(path, now + 24L * 3600 * 1000));
        return token;
    }

    boolean checkMediaToken(String token, String path) {
        MediaToken t = token == null ? null : mediaTokens.get(token);
        return t != null && t.path().equals(path) && t.expiresAt() >= System.currentTimeMillis();
    }

    // ---- request log ----

    void log(Http.Req r) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("method", r.method);
        entry.put("path", r.ex.getRequestURI().getRawPath());
        entry.put("query", r.ex.getRequestURI().getRawQuery());
        Map<String, String> headers = new LinkedHashMap<>();
        for (String h : new String[]{"x-ticket", "x-idprofile", "Authorization", "x-device", "x-api-version", "x-ageview", "x-api-key", "token"}) {
            String v = r.ex.getRequestHeaders().getFirst(h);
            if (v != null) headers.put(h, v);
        }
        entry.put("headers", headers);
        requests.addLast(entry);
        while (requests.size() > 500) requests.removeFirst();
    }

    // ---- helpers ----

    static String now() {
        return LocalDateTime.now(ZONE).withNano(0).format(ISO);
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(md.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
