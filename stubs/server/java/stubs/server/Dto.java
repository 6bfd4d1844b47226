/*
 * Stand-in for the app's backend (not the real service): turns the catalogue and the account state
 * into the JSON shapes the app parses. Key names are those of the app's Moshi adapters
 * (com.ldf.solrevex.view.data.remote.dto and its result/ and error/ packages). A View is who is
 * asking (the profile from x-idprofile, the user from x-ticket, the age view from x-ageview): it
 * hides the profile's excluded programs and programs outside the age view, and adds watched
 * positions. Catalogue images are relative paths that the app puts behind the resize host of
 * v1/conf; avatar, theme and media URLs are absolute and point back at this server.
 *
 * item_type values used here: replay_mother_program, audio_mother_program, replay_episode,
 * audio_episode, teaser, live, playlist, audio_playlist, game, max_card, theme.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.server.Catalog.Episode;
import stubs.server.Catalog.Game;
import stubs.server.Catalog.HomeBlock;
import stubs.server.Catalog.Playlist;
import stubs.server.Catalog.Program;
import stubs.server.Catalog.Season;
import stubs.server.Catalog.Teaser;
import stubs.server.Store.Profile;
import stubs.server.Store.User;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.Http.obj;

final class Dto {
    final Store store;
    final Catalog cat;
    /** http://127.0.0.1:PORT/ */
    final String base;
    /** 127.0.0.1:PORT of the TLS listener, for the package cdn_host fields. */
    final String cdnHost;
    private final String published, expires;

    Dto(Store store, String base, String cdnHost) {
        this.store = store;
        this.cat = store.catalog;
        this.base = base;
        this.cdnHost = cdnHost;
        LocalDateTime now = LocalDateTime.now(Store.ZONE).withNano(0).withSecond(0);
        this.published = now.minusDays(30).format(Store.ISO);
        this.expires = now.plusDays(60).format(Store.ISO);
    }

    /** Who is asking. */
    final class View {
        final User user;
        final Profile profile;
        final String ageTag;

        View(User user, Profile profile, String ageHeader) {
            this.user = user;
            this.profile = profile;
            this.ageTag = ageHeader != null ? ageHeader : profile != null ? ageTagOf(profile) : null;
        }

        boolean premium() {
            return user != null && !user.subscriptions.isEmpty();
        }

        boolean visible(Program p) {
            if (profile != null && profile.excluded.contains(p.id)) return false;
            if (ageTag == null || "tous".equals(ageTag) || p.ageviews.isEmpty()) return true;
            return p.ageviews.contains(ageTag);
        }

        boolean visible(Game g) {
            return profile == null || !profile.excluded.contains(g.id());
        }

        boolean visible(Teaser t) {
            return ageTag == null || "tous".equals(ageTag) || t.ageRange().isEmpty() || t.ageRange().contains(ageTag);
        }

        List<Program> filter(List<Program> in) {
            List<Program> out = new ArrayList<>();
            for (Program p : in) if (visible(p)) out.add(p);
            return out;
        }

        int watchedPosition(String mediaId) {
            Integer pos = profile == null ? null : profile.watched.get(mediaId);
            return pos == null ? 0 : pos;
        }
    }

    View view(Http.Req r) {
        String ticket = r.header("x-ticket");
        return new View(store.userOrNull(ticket), store.profileOrNull(ticket, r.header("x-idprofile")), r.header("x-ageview"));
    }

    /** The age-view tag of a profile: tous mode, its chosen age view, else its age (config ageviews). */
    String ageTagOf(Profile p) {
        if (p.tousmode == 1) return "tous";
        JsonObject ageviews = cat.config.getAsJsonObject("ageviews");
        String key = p.ageview == null || p.ageview.isBlank() ? null : p.ageview;
        if (key == null && p.birthdate != null) {
            try {
                LocalDate born = LocalDate.parse(p.birthdate, DateTimeFormatter.ofPattern("dd/MM/yyyy"));
                int age = Period.between(born, LocalDate.now(Store.ZONE)).getYears();
                key = age > 10 ? "10p" : String.valueOf(Math.max(1, age));
            } catch (RuntimeException e) {
                return null;
            }
        }
        if (key == null) return null;
        JsonElement tag = ageviews.get(key);
        return tag == null ? null : tag.getAsString();
    }

    // ---- catalogue items ----

    Map<String, Object> program(Program p) {
        List<Object> seasons = new ArrayList<>();
        for (Season s : p.seasons) {
            seasons.add(obj("program_code", p.id, "program_key", p.id + "-" + s.number, "program_name", p.name,
                    "season", s.number, "is_svod", s.svod ? "1" : "0"));
        }
        String type = p.isAudio() ? "audio_mother_program" : "replay_mother_program";
        return obj("item_type", type, "class_identifier", type, "id", p.id, "clewon_serie", p.id, "name", p.name,
                "image_2_3", img("programs/" + p.id + "/2_3.png"), "image_4_3", img("programs/" + p.id + "/4_3.png"),
                "image_1_1", img("programs/" + p.id + "/1_1.png"), "image_patate", img("programs/" + p.id + "/patate.png"),
                "description", p.description, "publication_date_end", expires, "publication_date_start", published,
                "seasons", seasons, "context", context(p), "svod_only", "svod".equals(p.availability) ? "1" : "0",
                "start_color", p.startColor, "end_color", p.endColor, "subtitle", p.subtitle, "sticker", p.sticker,
                "disponibilite", p.availability);
    }

    Map<String, Object> motherProgram(Program p) {
        return obj("id", p.id, "name", p.name, "image_2_3", img("programs/" + p.id + "/2_3.png"),
                "image_1_1", img("programs/" + p.id + "/1_1.png"), "start_color", p.startColor, "end_color", p.endColor,
                "sticker", p.sticker);
    }

    private List<Object> context(Program p) {
        List<Object> out = new ArrayList<>();
        for (String t : p.tags) out.add(obj("id", t, "val", cat.tags.getOrDefault(t, t)));
        return out;
    }

    Map<String, Object> episode(Episode e, View v) {
        Program p = e.program;
        String tag = p.tags.isEmpty() ? null : p.tags.get(0);
        Episode prev = e.previous(), next = e.next();
        Map<String, Object> media = p.isAudio()
                ? obj("download", obj("high", mediaUrl(e)))
                : obj("download", obj("high", mediaUrl(e)), "hls", obj("high", base + "media/video/" + e.mediaId + "/index.m3u8"));
        return obj("item_type", p.isAudio() ? "audio_episode" : "replay_episode", "media_id", e.mediaId,
                "media_id_seriemere", p.id, "name", p.name, "title", e.title,
                "image", img("episodes/" + e.mediaId + ".png"), "image_2_3", img("programs/" + p.id + "/2_3.png"),
                "image_1_1", img("episodes/" + e.mediaId + "/1_1.png"), "clewon_serie", p.id,
                "is_svod", e.svod() ? "1" : "0", "season", e.season.number, "number", String.valueOf(e.number),
                "total", String.valueOf(e.season.episodes.size()),
                "duration", String.format("%d:%02d", e.durationSeconds / 60, e.durationSeconds % 60),
                "duration_in_seconds", String.valueOf(e.durationSeconds), "start", published, "end", expires,
                "description", e.description, "episode_key", e.mediaId,
                "program", obj("name", p.name, "code", p.id, "image", img("programs/" + p.id + "/4_3.png"),
                        "image_2_3", img("programs/" + p.id + "/2_3.png"), "context", context(p),
                        "availableEpisodes", String.valueOf(p.episodes().size())),
                "category", tag == null ? null : obj("code", tag, "name", cat.tags.getOrDefault(tag, tag)),
                "target", p.ageviews.isEmpty() ? obj("code", "tous", "name", "tous") : obj("code", p.ageviews.get(0), "name", p.ageviews.get(0)),
                "display_mid_roll", "0", "sticker", p.sticker, "url_alias", slug(p.name) + "/" + e.mediaId,
                "links", obj("previous_episode", prev == null ? null : prev.mediaId, "next_episode", next == null ? null : next.mediaId),
                p.isAudio() ? "audios" : "videos", media,
                "watchedposition", String.valueOf(v.watchedPosition(e.mediaId)),
                "subtitle_url", p.isAudio() ? null : base + "subs/" + e.mediaId + ".vtt");
    }

    /** Where the media file of an episode is; SVOD files open only with a token from tokenize. */
    String mediaPath(Episode e) {
        return (e.program.isAudio() ? "media/audio/" : "media/video/") + e.mediaId + ".mp3";
    }

    String mediaUrl(Episode e) {
        return base + mediaPath(e);
    }

    Map<String, Object> teaser(Teaser t) {
        return obj("item_type", "teaser", "name", t.name(), "description", t.description(),
                "publication_date_start", published, "publication_date_end", expires,
                "action_link", t.actionLink(), "action_link_11plus", t.actionLink(),
                "image_slideshow", img("teasers/" + t.id() + ".png"), "image_1_1", img("teasers/" + t.id() + "/1_1.png"),
                "tranche_age", t.ageRange(), "start_color", t.startColor(), "end_color", t.endColor());
    }

    Map<String, Object> live() {
        JsonObject l = cat.config.getAsJsonObject("live");
        return obj("item_type", "live", "name", Catalog.s(l, "name"), "media_id", Catalog.s(l, "media_id"),
                "description", Catalog.s(l, "description"), "image", img("live/cover.png"), "image_1_1", img("live/1_1.png"),
                "titre", Catalog.s(l, "titre"), "is_token", "0", "base_url", base + "live/", "stream_path", "index.m3u8",
                "live_url", base + "live/index.m3u8");
    }

    Map<String, Object> playlist(Playlist pl) {
        return obj("item_type", "playlist", "name", pl.name(), "code", pl.code(), "image", img("playlists/" + pl.code() + ".png"),
                "image_1_1", img("playlists/" + pl.code() + "/1_1.png"), "titre", pl.name(), "url", "playlist-" + pl.code());
    }

    Map<String, Object> audioPlaylist(Playlist pl, View v) {
        return obj("item_type", "audio_playlist", "name", pl.name(), "code", pl.code(), "image", img("playlists/" + pl.code() + ".png"),
                "image_1_1", img("playlists/" + pl.code() + "/1_1.png"), "titre", pl.name(),
                "availableEpisodes", visibleEpisodes(pl.episodes(), v).size(), "start_color", pl.startColor(), "end_color", pl.endColor());
    }

    /** PlaylistDetailsDTO: name, image and items are required by the app's adapter. */
    Map<String, Object> playlistDetails(String name, String image, String start, String end, List<Episode> episodes,
                                        int offset, int limit, View v) {
        List<Object> items = new ArrayList<>();
        for (Episode e : page(visibleEpisodes(episodes, v), offset, limit)) items.add(episode(e, v));
        return obj("name", name, "image", image, "start_color", start, "end_color", end, "items", items);
    }

    List<Episode> visibleEpisodes(List<Episode> in, View v) {
        List<Episode> out = new ArrayList<>();
        for (Episode e : in) if (v.visible(e.program)) out.add(e);
        return out;
    }

    Map<String, Object> game(Game g) {
        return obj("item_type", "game", "id", g.id(), "name", g.name(), "description", g.description(),
                "image", img("games/" + g.id() + "/cover.png"), "image_4_3", img("games/" + g.id() + "/4_3.png"),
                "image_1_1", img("games/" + g.id() + "/1_1.png"), "thumbnail", img("games/" + g.id() + "/thumb.png"),
                "package", pkg(g.id() + ".zip", "games/" + g.id() + "/package.zip"),
                "preroll", base + "games/" + g.id() + "/preroll/", "cdn_url", base + "games/" + g.id() + "/",
                "url", base + "games/" + g.id() + "/play/index.html", "lastmod", published, "expire", expires,
                "orientation", g.orientation(), "device", g.device(), "sticker", g.sticker());
    }

    Map<String, Object> maxCard() {
        return obj("item_type", "max_card", "image", img("maxcard.png"), "description", Catalog.s(cat.maxCard, "description"),
                "call2action", Catalog.s(cat.maxCard, "call2action"));
    }

    Map<String, Object> theme(JsonObject t) {
        String id = Catalog.s(t, "id");
        return obj("item_type", "theme", "id", id, "name", Catalog.s(t, "name"),
                "package", pkg(id + ".zip", "themes/" + id + ".zip"),
                "preview_wallpaper", base + "img/themes/" + id + "/wallpaper.png",
                "primary_color", color(t.getAsJsonObject("primary_color")), "secondary_color", color(t.getAsJsonObject("secondary_color")),
                "thumbnail", base + "img/themes/" + id + "/thumb.png", "type", Catalog.s(t, "type"),
                "created", published, "modified", published, "copyright", Catalog.s(t, "copyright"));
    }

    Map<String, Object> color(JsonObject c) {
        return c == null ? null : obj("id", Catalog.s(c, "id"), "main_color", Catalog.s(c, "main_color"),
                "start_color", Catalog.s(c, "start_color"), "end_color", Catalog.s(c, "end_color"));
    }

    /** PackageDTO. The app builds https://cdn_host/filepath from it: cdn_host is the TLS listener. */
    private Map<String, Object> pkg(String filename, String filepath) {
        return obj("filename", filename, "original_filename", filename, "filepath", filepath,
                "mime_type", "application/zip", "cdn_host", cdnHost);
    }

    Map<String, Object> avatar(Catalog.Avatar a) {
        return obj("start", a.start(), "end", a.end(), "file", base + "img/avatars/" + a.id() + ".png");
    }

    static Map<String, Object> block(String type, String name, String view, Integer season, String linkmore, List<?> items) {
        return obj("type", type, "name", name, "view", view, "season", season, "linkmore", linkmore, "items", items);
    }

    // ---- homes ----

    /**
     * The blocks of a home, in the order of the data file. A block's source says what fills it:
     * teasers (home name), programs (ids), tag + kind, tag_episodes + kind, playlists (kind),
     * games ("all" or a tag), max_card (not shown to premium users), bookmarks / watched (kind; the
     * profile's own, so only with x-idprofile), live. Blocks left empty are not sent, but for the
     * bookmarks and watched ones: the app fills those from the profile's own lists (HomeViewModel).
     */
    List<Object> homeBlocks(String home, View v) {
        List<Object> out = new ArrayList<>();
        for (HomeBlock b : cat.homes.getOrDefault(home, List.of())) {
            List<Object> items = new ArrayList<>();
            JsonObject src = b.source();
            String kind = Catalog.s(src, "kind");
            if (src.has("teasers")) {
                for (Teaser t : cat.teasers) if (t.home().equals(Catalog.s(src, "teasers")) && v.visible(t)) items.add(teaser(t));
            } else if (src.has("programs")) {
                for (String id : Catalog.strings(src, "programs")) {
                    Program p = cat.programs.get(id);
                    if (p != null && v.visible(p)) items.add(program(p));
                }
            } else if (src.has("tag")) {
                for (Program p : programsWithTag(Catalog.s(src, "tag"), kind, v)) items.add(program(p));
            } else if (src.has("tag_episodes")) {
                for (Episode e : episodesWithTag(Catalog.s(src, "tag_episodes"), kind, v)) items.add(episode(e, v));
            } else if (src.has("playlists")) {
                String pk = Catalog.s(src, "playlists");
                for (Playlist pl : cat.playlists.values()) {
                    if (!pl.kind().equals(pk)) continue;
                    items.add("audio".equals(pk) ? audioPlaylist(pl, v) : playlist(pl));
                }
            } else if (src.has("games")) {
                for (Game g : gamesWithTag(Catalog.s(src, "games"), v)) items.add(game(g));
            } else if (src.has("max_card")) {
                if (!v.premium()) items.add(maxCard());
            } else if (src.has("bookmarks")) {
                for (Program p : bookmarks(v.profile, Catalog.s(src, "bookmarks"))) if (v.visible(p)) items.add(program(p));
            } else if (src.has("watched")) {
                for (Episode e : watched(v.profile, Catalog.s(src, "watched"))) if (v.visible(e.program)) items.add(episode(e, v));
            } else if (src.has("live")) {
                items.add(live());
            }
            if (!items.isEmpty() || src.has("bookmarks") || src.has("watched")) out.add(block(b.type(), b.name(), b.view() == null ? "default" : b.view(), null, b.linkmore(), items));
        }
        return out;
    }

    List<Program> programsWithTag(String tag, String kind, View v) {
        List<Program> out = new ArrayList<>();
        for (Program p : cat.programsOf(kind)) if (p.tags.contains(tag) && v.visible(p)) out.add(p);
        return out;
    }

    /** The episodes of the first season of each visible program with the tag. */
    List<Episode> episodesWithTag(String tag, String kind, View v) {
        List<Episode> out = new ArrayList<>();
        for (Program p : programsWithTag(tag, kind, v)) if (!p.seasons.isEmpty()) out.addAll(p.seasons.get(0).episodes);
        return out;
    }

    List<Game> gamesWithTag(String tag, View v) {
        List<Game> out = new ArrayList<>();
        for (Game g : cat.games.values()) if (("all".equals(tag) || g.tags().contains(tag)) && v.visible(g)) out.add(g);
        return out;
    }

    List<Program> bookmarks(Profile p, String kind) {
        List<Program> out = new ArrayList<>();
        if (p == null) return out;
        for (String id : p.bookmarks) {
            Program prog = cat.programs.get(id);
            if (prog != null && (kind == null || kind.equals(prog.kind))) out.add(prog);
        }
        return out;
    }

    /** The profile's watched episodes, most recent first. */
    List<Episode> watched(Profile p, String kind) {
        List<Episode> out = new ArrayList<>();
        if (p == null) return out;
        for (String id : p.watched.keySet()) {
            Episode e = cat.episodes.get(id);
            if (e != null && (kind == null || kind.equals(e.program.kind))) out.add(0, e);
        }
        return out;
    }

    // ---- accounts ----

    Map<String, Object> profile(Profile p) {
        Catalog.Avatar a = cat.avatar(p.avatar);
        Map<String, Object> perms = new LinkedHashMap<>();
        for (int d = 0; d < 7; d++) perms.put(Store.DAYS[d], p.limits[d]);
        return obj("birthdate", p.birthdate,
                "customisation", obj("subscription", p.owner.subscriptions.isEmpty() ? "" : p.owner.subscriptions.get(0).name,
                        "avatar", p.avatar, "godmode", p.godmode, "ageview", p.ageview, "excluded", p.excluded,
                        "included", List.of(), "tousmode", p.tousmode, "theme", p.theme, "theme_color", p.themeColor),
                "first_name", p.firstName, "gender", 0, "id", p.id,
                "image", a == null ? null : base + "img/avatars/" + a.id() + ".png",
                "nickname", p.firstName, "permissions", perms, "todayWatchRemainingTime", p.remainingToday());
    }

    List<Object> profiles(User u) {
        List<Object> out = new ArrayList<>();
        for (Profile p : u.profiles) out.add(profile(p));
        return out;
    }

    Map<String, Object> user(User u, String ticket) {
        List<Object> newsletters = new ArrayList<>();
        for (int id : u.newsletters) newsletters.add(obj("id", id, "name", id == 3 ? "newsletter_solrevex" : id == 4 ? "newsletter_bons_plans" : "newsletter_" + id));
        List<Object> subs = new ArrayList<>();
        for (Store.Subscription s : u.subscriptions) {
            subs.add(obj("end", s.end, "id", s.id, "name", s.name, "origin", s.origin, "start", s.start, "status", s.status));
        }
        boolean completed = u.firstName != null && u.lastName != null && u.address != null && u.city != null
                && u.zipcode != null && u.country != null;
        return obj("address", u.address, "birthdate", u.birthdate, "child_security", u.childSecurity, "city", u.city,
                "country", u.country, "email", u.email, "first_name", u.firstName, "id", u.id,
                "is_completed", completed ? 1 : 0, "is_validated", 1, "last_connection", u.lastConnection,
                "last_name", u.lastName, "login", u.username != null ? u.username : u.email, "newsletter", newsletters,
                "phone", u.phone, "profiles", profiles(u), "registration_date", u.registrationDate,
                "subscriptions", obj("items", subs), "ticket", ticket, "wifi_only", u.wifiOnly, "zipcode", u.zipcode);
    }

    // ---- helpers ----

    /** Catalogue images are paths the app resolves through the resize host: {host}/f/webp/r/W,H/img/{path}. */
    static String img(String path) {
        return path;
    }

    static <T> List<T> page(List<T> in, int offset, int limit) {
        if (offset >= in.size()) return List.of();
        return in.subList(offset, Math.min(in.size(), offset + Math.max(0, limit)));
    }

    static String slug(String s) {
        return Catalog.fold(s).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
    }
}
