/*
 * Stand-in for the app's backend (not the real service): the catalogue it serves, read once from
 * the data file stubs/server/data/catalog.json (programs with seasons and episodes, playlists,
 * games, teasers, home layouts, avatars, themes and classic colours, offers, addresses, the live
 * stream and the config values). The catalogue does not change while the server runs; accounts and
 * profiles live in Store.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Catalog {

    static final class Program {
        String id, kind, name, subtitle, description, startColor, endColor, sticker, availability;
        List<String> tags = new ArrayList<>();
        /** Age-view tags (troiscinq, sixsept, huitdix, dixplus, prime); empty = every age. */
        List<String> ageviews = new ArrayList<>();
        List<Season> seasons = new ArrayList<>();

        boolean isAudio() {
            return "audio".equals(kind);
        }

        List<Episode> episodes() {
            List<Episode> all = new ArrayList<>();
            for (Season s : seasons) all.addAll(s.episodes);
            return all;
        }

        Season season(String number) {
            if ("firstavailable".equals(number)) return seasons.isEmpty() ? null : seasons.get(0);
            for (Season s : seasons) if (s.number.equals(number)) return s;
            return null;
        }
    }

    static final class Season {
        Program program;
        String number;
        boolean svod;
        List<Episode> episodes = new ArrayList<>();
    }

    static final class Episode {
        Program program;
        Season season;
        String mediaId, title, description;
        int number, durationSeconds;

        boolean svod() {
            return season.svod;
        }

        Episode previous() {
            int i = season.episodes.indexOf(this);
            return i > 0 ? season.episodes.get(i - 1) : null;
        }

        Episode next() {
            int i = season.episodes.indexOf(this);
            return i + 1 < season.episodes.size() ? season.episodes.get(i + 1) : null;
        }
    }

    record Playlist(String code, String kind, String name, String startColor, String endColor, List<Episode> episodes) {
    }

    record Game(String id, String name, String description, String orientation, List<String> device,
                List<String> tags, String sticker) {
    }

    record Teaser(String id, String home, String name, String description, String actionLink,
                  String startColor, String endColor, List<String> ageRange) {
    }

    /** A block of a home page; source says which part of the state fills its items (see Dto.homeBlocks). */
    record HomeBlock(String type, String name, String view, String linkmore, JsonObject source) {
    }

    record Avatar(String id, String start, String end) {
    }

    record AvatarCategory(int id, String title, List<Avatar> avatars) {
    }

    record Offer(String sku, String title, String price) {
    }

    record Address(String name, String postcode, String city) {
    }

    final JsonObject config;
    final Map<String, String> tags = new LinkedHashMap<>();
    final Map<String, Program> programs = new LinkedHashMap<>();
    final Map<String, Episode> episodes = new LinkedHashMap<>();
    final Map<String, Playlist> playlists = new LinkedHashMap<>();
    final Map<String, Game> games = new LinkedHashMap<>();
    final List<Teaser> teasers = new ArrayList<>();
    final Map<String, List<HomeBlock>> homes = new LinkedHashMap<>();
    final JsonObject searchRecommendations;
    final JsonObject maxCard;
    final List<AvatarCategory> avatarCategories = new ArrayList<>();
    final JsonArray themes;
    final JsonArray classicColors;
    final List<Offer> offers = new ArrayList<>();
    final List<Address> addresses = new ArrayList<>();
    /** Seed accounts, read by Store. */
    final JsonArray accounts;

    /**
     * Finds the data file: the system property stubs.data, else stubs/server/data/catalog.json in
     * the working directory or one of its parents (the tests run in app/, the start in the root).
     */
    static Path locate() {
        String prop = System.getProperty("stubs.data");
        if (prop != null && !prop.isBlank()) return Paths.get(prop);
        Path dir = Paths.get("").toAbsolutePath();
        for (int i = 0; i < 4 && dir != null; i++, dir = dir.getParent()) {
            Path p = dir.resolve("stubs/server/data/catalog.json");
            if (Files.isRegularFile(p)) return p;
        }
        throw new IllegalStateException("stubs/server/data/catalog.json not found from " + Paths.get("").toAbsolutePath()
                + "; set -Dstubs.data=<path>");
    }

    static Catalog load(Path file) throws IOException {
        return new Catalog(JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject());
    }

    private Catalog(JsonObject root) {
        config = root.getAsJsonObject("config");
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("tags").entrySet()) tags.put(e.getKey(), e.getValue().getAsString());
        for (JsonElement pe : root.getAsJsonArray("programs")) {
            JsonObject o = pe.getAsJsonObject();
            Program p = new Program();
            p.id = s(o, "id");
            p.kind = s(o, "kind");
            p.name = s(o, "name");
            p.subtitle = s(o, "subtitle");
            p.description = s(o, "description");
            p.startColor = s(o, "start_color");
            p.endColor = s(o, "end_color");
            p.sticker = s(o, "sticker");
            p.availability = o.has("availability") ? s(o, "availability") : "replay";
            p.tags = strings(o, "tags");
            p.ageviews = strings(o, "ageviews");
            for (JsonElement se : o.getAsJsonArray("seasons")) {
                JsonObject so = se.getAsJsonObject();
                Season season = new Season();
                season.program = p;
                season.number = s(so, "season");
                season.svod = so.has("is_svod") && so.get("is_svod").getAsBoolean();
                int n = 0;
                for (JsonElement ee : so.getAsJsonArray("episodes")) {
                    JsonObject eo = ee.getAsJsonObject();
                    Episode ep = new Episode();
                    ep.program = p;
                    ep.season = season;
                    ep.mediaId = s(eo, "media_id");
                    ep.title = s(eo, "title");
                    ep.description = eo.has("description") ? s(eo, "description") : p.description;
                    ep.number = ++n;
                    ep.durationSeconds = eo.has("duration") ? eo.get("duration").getAsInt() : 600;
                    season.episodes.add(ep);
                    episodes.put(ep.mediaId, ep);
                }
                p.seasons.add(season);
            }
            programs.put(p.id, p);
        }
        for (JsonElement e : root.getAsJsonArray("playlists")) {
            JsonObject o = e.getAsJsonObject();
            List<Episode> list = new ArrayList<>();
            for (String id : strings(o, "episodes")) {
                Episode ep = episodes.get(id);
                if (ep == null) throw new IllegalStateException("playlist " + s(o, "code") + ": unknown episode " + id);
                list.add(ep);
            }
            playlists.put(s(o, "code"), new Playlist(s(o, "code"), s(o, "kind"), s(o, "name"), s(o, "start_color"), s(o, "end_color"), list));
        }
        for (JsonElement e : root.getAsJsonArray("games")) {
            JsonObject o = e.getAsJsonObject();
            games.put(s(o, "id"), new Game(s(o, "id"), s(o, "name"), s(o, "description"), s(o, "orientation"),
                    strings(o, "device"), strings(o, "tags"), s(o, "sticker")));
        }
        for (JsonElement e : root.getAsJsonArray("teasers")) {
            JsonObject o = e.getAsJsonObject();
            teasers.add(new Teaser(s(o, "id"), s(o, "home"), s(o, "name"), s(o, "description"), s(o, "action_link"),
                    s(o, "start_color"), s(o, "end_color"), strings(o, "tranche_age")));
        }
        for (Map.Entry<String, JsonElement> h : root.getAsJsonObject("homes").entrySet()) {
            List<HomeBlock> blocks = new ArrayList<>();
            for (JsonElement e : h.getValue().getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                blocks.add(new HomeBlock(s(o, "type"), s(o, "name"), s(o, "view"), s(o, "linkmore"), o.getAsJsonObject("source")));
            }
            homes.put(h.getKey(), blocks);
        }
        searchRecommendations = root.getAsJsonObject("search_recommendations");
        maxCard = root.getAsJsonObject("max_card");
        for (JsonElement e : root.getAsJsonArray("avatar_categories")) {
            JsonObject o = e.getAsJsonObject();
            List<Avatar> avatars = new ArrayList<>();
            for (JsonElement a : o.getAsJsonArray("avatars")) {
                JsonObject ao = a.getAsJsonObject();
                avatars.add(new Avatar(s(ao, "id"), s(ao, "start"), s(ao, "end")));
            }
            avatarCategories.add(new AvatarCategory(o.get("id").getAsInt(), s(o, "title"), avatars));
        }
        themes = root.getAsJsonArray("themes");
        classicColors = root.getAsJsonArray("classic_colors");
        for (JsonElement e : root.getAsJsonArray("offers")) {
            JsonObject o = e.getAsJsonObject();
            offers.add(new Offer(s(o, "sku"), s(o, "title"), s(o, "price")));
        }
        for (JsonElement e : root.getAsJsonArray("addresses")) {
            JsonObject o = e.getAsJsonObject();
            addresses.add(new Address(s(o, "name"), s(o, "postcode"), s(o, "city")));
        }
        accounts = root.has("accounts") ? root.getAsJsonArray("accounts") : new JsonArray();
    }

    Avatar avatar(String id) {
        for (AvatarCategory c : avatarCategories) for (Avatar a : c.avatars()) if (a.id().equals(id)) return a;
        return null;
    }

    List<Program> programsOf(String kind) {
        List<Program> out = new ArrayList<>();
        for (Program p : programs.values()) if (kind == null || kind.equals(p.kind)) out.add(p);
        return out;
    }

    /** Lower case without accents, for text search. */
    static String fold(String s) {
        if (s == null) return "";
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray()) for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsString());
        return out;
    }
}
