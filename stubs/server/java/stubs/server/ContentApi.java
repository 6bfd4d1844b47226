/*
 * Stand-in for the app's backend (not the real service): the content part of the API, as the
 * Retrofit interfaces of app/remote call it. v1/conf; v1/video, v1/audio and v1/game (homes, lists
 * by tag, all mother programs, mother program seasons with paging, player blocks with
 * "current_episode" and "recommandation", playlists); v1/search (alphabet, recommendations, text
 * search); v1/theme; the tokenize service ({version}/v2/secure/tokenize/{mediaId}); and the address
 * search (search?type=housenumber&limit=10&q=). Everything is built from the catalogue and the
 * asking profile (Dto.View).
 */
package stubs.server;

import com.google.gson.JsonElement;
import stubs.server.Catalog.Episode;
import stubs.server.Catalog.Game;
import stubs.server.Catalog.Playlist;
import stubs.server.Catalog.Program;
import stubs.server.Catalog.Season;
import stubs.server.Dto.View;
import stubs.server.Http.ApiError;
import stubs.server.Http.Req;
import stubs.server.Http.Res;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.Dto.block;
import static stubs.server.Dto.page;
import static stubs.server.Http.notFound;
import static stubs.server.Http.obj;

final class ContentApi {
    private final Store store;
    private final Catalog cat;
    private final Dto dto;

    ContentApi(Store store, Dto dto) {
        this.store = store;
        this.cat = store.catalog;
        this.dto = dto;
    }

    // ---- v1/conf ----

    /** ConfigurationDTO, with the defaults AppConfig holds and every URL on this server. */
    Res conf() {
        String host = dto.base.substring(0, dto.base.length() - 1);
        Map<String, Object> c = obj(
                "resize", obj("host", host, "default", "/r/[width],[height]/img/[path]",
                        "patate", "/pictopatate/[width],[height]/img/[path]", "crop", "/c/[width],[height]/img/[path]",
                        "jaltevo", "/r/[width],[height]/img/[path]", "blur", "/b/[width],[height]/img/[path]"),
                "search_keywords", cat.config.get("search_keywords"),
                "tokenization", obj("enabled", cat.config.getAsJsonObject("tokenization").get("enabled").getAsBoolean(),
                        "host", host, "version", Catalog.s(cat.config.getAsJsonObject("tokenization"), "version")),
                "profile_discover", cat.config.get("profile_discover"),
                "ageviews", cat.config.get("ageviews"),
                "webviews", obj("offers", dto.base + "offers", "cgu", dto.base + "legal/cgu?noheader=1",
                        "cga", dto.base + "legal/cga?noheader=1", "faq", dto.base + "legal/faq?noheader=1",
                        "cc", dto.base + "legal/charte.pdf"),
                "live", dto.live(),
                "ads_capping", cat.config.get("ads_capping"));
        return Res.json(c);
    }

    // ---- v1/video and v1/audio ----

    /** v1/video/... and v1/audio/... from segment 2 on; kind is "video" or "audio". */
    Res programs(Req r, String kind) {
        View v = dto.view(r);
        String s2 = r.seg(2);
        if (s2 == null) throw notFound("path");
        int offset = r.intQuery("offset", 0), limit = r.intQuery("limit", 20);
        switch (s2) {
            case "home":
                return Res.json(dto.homeBlocks(kind, v));
            case "listallseriemere": {
                List<Object> out = new ArrayList<>();
                for (Program p : v.filter(cat.programsOf(kind))) out.add(dto.motherProgram(p));
                return Res.json(out);
            }
            case "motherprogram":
                return motherProgram(r, kind, v, offset, limit);
            case "player":
                return player(episode(r.seg(3), kind), v);
            default:
                break;
        }
        if ("video".equals(kind)) {
            // the home's playlist card (Dto.playlist's url, one segment: VideoApi.getPlaylist encodes a '/'): its episodes
            if (s2.startsWith("playlist-")) {
                List<Object> out = new ArrayList<>();
                for (Episode e : page(dto.visibleEpisodes(playlist(s2.substring("playlist-".length()), kind).episodes(), v), offset, limit)) out.add(dto.episode(e, v));
                return Res.json(out);
            }
            switch (s2) {
                case "list":
                    return Res.json(programList(r.rest(3), kind, v, offset, limit));
                case "playlist": {
                    Playlist pl = playlist(r.seg(3), kind);
                    return Res.json(dto.playlistDetails(pl.name(), "playlists/" + pl.code() + ".png", pl.startColor(), pl.endColor(),
                            pl.episodes(), offset, limit, v));
                }
                case "contextual": {
                    String tag = r.seg(3);
                    if (tag == null || !cat.tags.containsKey(tag)) throw notFound("Tag " + tag);
                    return Res.json(dto.playlistDetails(cat.tags.get(tag), "tags/" + tag + ".png", null, null,
                            dto.episodesWithTag(tag, kind, v), offset, limit, v));
                }
                default:
                    throw notFound("Path " + r.rest(0));
            }
        }
        // audio: detail/{code}; categories, the audio playlists (the app asks for them by a tag that
        // holds "categories"); then v1/audio/{tag} where the tag picks the answer
        if ("detail".equals(s2)) {
            Playlist pl = playlist(r.rest(3), kind);
            return Res.json(dto.playlistDetails(pl.name(), "playlists/" + pl.code() + ".png", pl.startColor(), pl.endColor(),
                    pl.episodes(), offset, limit, v));
        }
        if ("categories".equals(s2)) {
            List<Object> items = new ArrayList<>();
            for (Playlist pl : cat.playlists.values()) if (pl.kind().equals(kind)) items.add(dto.audioPlaylist(pl, v));
            return Res.json(obj("items", items));
        }
        return Res.json(programList(r.rest(2), kind, v, offset, limit));
    }

    /** GetListResultDTO: the programs of a tag ("all" for every program of the kind). */
    private Map<String, Object> programList(String tag, String kind, View v, int offset, int limit) {
        List<Program> progs;
        String name;
        if ("all".equals(tag)) {
            progs = v.filter(cat.programsOf(kind));
            name = "Tous les programmes";
        } else if (cat.tags.containsKey(tag)) {
            progs = dto.programsWithTag(tag, kind, v);
            name = cat.tags.get(tag);
        } else {
            throw notFound("Tag " + tag);
        }
        List<Object> items = new ArrayList<>();
        for (Program p : page(progs, offset, limit)) items.add(dto.program(p));
        return obj("name", name, "items", items);
    }

    private Res motherProgram(Req r, String kind, View v, int offset, int limit) {
        Program p = cat.programs.get(r.seg(3));
        if (p == null || !p.kind.equals(kind)) throw notFound("Program " + r.seg(3));
        if (!"season".equals(r.seg(4))) throw notFound("Path " + r.rest(0));
        Season s = p.season(r.seg(5));
        if (s == null) throw notFound("Season " + r.seg(5));
        List<Object> episodes = new ArrayList<>();
        for (Episode e : page(s.episodes, offset, limit)) episodes.add(dto.episode(e, v));
        if ("more".equals(r.seg(6))) return Res.json(episodes);
        List<Object> blocks = new ArrayList<>();
        blocks.add(block("detail_mother_program", p.name, "default", null, null, List.of(dto.program(p))));
        blocks.add(block("episode_list", "Saison " + s.number, "default", Integer.parseInt(s.number),
                "motherprogram/" + p.id + "/season/" + s.number + "/more", episodes));
        List<Object> similar = similar(p, v);
        if (!similar.isEmpty()) blocks.add(block("similar_content", "Dans le même genre", "default", null, null, similar));
        return Res.json(blocks);
    }

    /** Player blocks: the episode, the rest of its season, then the suggestions ("recommandation"). */
    private Res player(Episode e, View v) {
        List<Object> rest = new ArrayList<>();
        for (Episode x = e.next(); x != null; x = x.next()) rest.add(dto.episode(x, v));
        List<Object> blocks = new ArrayList<>();
        blocks.add(block("current_episode", e.title, "default", Integer.parseInt(e.season.number), null, List.of(dto.episode(e, v))));
        if (!rest.isEmpty()) {
            blocks.add(block("episode_list", "Saison " + e.season.number, "default", Integer.parseInt(e.season.number),
                    "motherprogram/" + e.program.id + "/season/" + e.season.number + "/more", rest));
        }
        blocks.add(block("recommandation", "Tu vas aimer", "default", null, null, similar(e.program, v)));
        return Res.json(blocks);
    }

    /** Programs of the same kind sharing a tag with p, then the others of that kind. */
    private List<Object> similar(Program p, View v) {
        List<Program> close = new ArrayList<>(), rest = new ArrayList<>();
        for (Program o : v.filter(cat.programsOf(p.kind))) {
            if (o == p) continue;
            boolean shares = false;
            for (String t : o.tags) shares |= p.tags.contains(t);
            (shares ? close : rest).add(o);
        }
        close.addAll(rest);
        List<Object> out = new ArrayList<>();
        for (Program o : page(close, 0, 6)) out.add(dto.program(o));
        return out;
    }

    private Episode episode(String mediaId, String kind) {
        Episode e = mediaId == null ? null : cat.episodes.get(mediaId);
        if (e == null || !e.program.kind.equals(kind)) throw notFound("Media " + mediaId);
        return e;
    }

    private Playlist playlist(String code, String kind) {
        Playlist pl = code == null ? null : cat.playlists.get(code);
        if (pl == null || !pl.kind().equals(kind)) throw notFound("Playlist " + code);
        return pl;
    }

    // ---- v1/game ----

    Res games(Req r) {
        View v = dto.view(r);
        if ("home".equals(r.seg(2))) return Res.json(dto.homeBlocks("game", v));
        if ("player".equals(r.seg(2))) {
            Game g = cat.games.get(r.seg(3));
            if (g == null) throw notFound("Game " + r.seg(3));
            List<Object> others = new ArrayList<>();
            for (Game o : dto.gamesWithTag("all", v)) if (o != g) others.add(dto.game(o));
            List<Object> blocks = new ArrayList<>();
            blocks.add(block("current_game", g.name(), "default", null, null, List.of(dto.game(g))));
            if (!others.isEmpty()) blocks.add(block("similar_content", "D'autres jeux", "default", null, null, others));
            return Res.json(blocks);
        }
        throw notFound("Path " + r.rest(0));
    }

    // ---- v1/search ----

    Res search(Req r) {
        View v = dto.view(r);
        if ("abc".equals(r.seg(2))) {
            Map<String, String> abc = new LinkedHashMap<>();
            for (char c = 'A'; c <= 'Z'; c++) abc.put(String.valueOf(c), "");
            for (String name : searchableNames(v)) {
                String f = Catalog.fold(name);
                if (f.isEmpty()) continue;
                String letter = String.valueOf(Character.toUpperCase(f.charAt(0)));
                if (abc.containsKey(letter)) abc.put(letter, letter);
            }
            return Res.json(abc);
        }
        if (r.seg(2) != null) throw notFound("Path " + r.rest(0));
        if ("GET".equals(r.method)) {
            List<Object> blocks = new ArrayList<>();
            for (String kind : new String[]{"video", "audio"}) {
                List<Object> items = new ArrayList<>();
                for (JsonElement id : cat.searchRecommendations.getAsJsonArray(kind)) {
                    Program p = cat.programs.get(id.getAsString());
                    if (p != null && v.visible(p)) items.add(dto.program(p));
                }
                if (!items.isEmpty()) blocks.add(block("block_search_" + kind, "Suggestions", "default", null, null, items));
            }
            List<Object> games = new ArrayList<>();
            for (JsonElement id : cat.searchRecommendations.getAsJsonArray("game")) {
                Game g = cat.games.get(id.getAsString());
                if (g != null && v.visible(g)) games.add(dto.game(g));
            }
            if (!games.isEmpty()) blocks.add(block("block_search_game", "Suggestions", "default", null, null, games));
            return Res.json(blocks);
        }
        if (!"POST".equals(r.method)) throw ApiError.error(405, "method_not_allowed", r.method + " not allowed");
        String text = Catalog.fold(r.str("text")).trim();
        if (text.isEmpty()) return Res.json(List.of());
        List<Object> blocks = new ArrayList<>();
        for (String kind : new String[]{"video", "audio"}) {
            List<Object> items = new ArrayList<>();
            for (Program p : v.filter(cat.programsOf(kind))) if (matches(text, p.name)) items.add(dto.program(p));
            if (!items.isEmpty()) blocks.add(block("block_search_" + kind, kind.equals("video") ? "Vidéos" : "Audios", "default", null, null, items));
        }
        List<Object> games = new ArrayList<>();
        for (Game g : dto.gamesWithTag("all", v)) if (matches(text, g.name())) games.add(dto.game(g));
        if (!games.isEmpty()) blocks.add(block("block_search_game", "Jeux", "default", null, null, games));
        return Res.json(blocks);
    }

    /** One letter (the alphabet) matches names starting with it; longer text matches anywhere in the name. */
    private static boolean matches(String foldedText, String name) {
        String f = Catalog.fold(name);
        return foldedText.length() == 1 ? f.startsWith(foldedText) : f.contains(foldedText);
    }

    private List<String> searchableNames(View v) {
        List<String> names = new ArrayList<>();
        for (Program p : v.filter(cat.programsOf(null))) names.add(p.name);
        for (Game g : dto.gamesWithTag("all", v)) names.add(g.name());
        return names;
    }

    // ---- v1/theme ----

    Res themes() {
        List<Object> themes = new ArrayList<>(), colors = new ArrayList<>();
        for (JsonElement t : cat.themes) themes.add(dto.theme(t.getAsJsonObject()));
        for (JsonElement c : cat.classicColors) colors.add(dto.color(c.getAsJsonObject()));
        return Res.json(obj("themes", themes, "classic_colors", colors));
    }

    // ---- tokenize ----

    /**
     * GET {version}/v2/secure/tokenize/{mediaId}, with the token header the app computes. Video:
     * [{download:{high},hls:{high}}]; audio: [{high}]; game: [{id,package:{filename,originalFilename,url}}].
     * The URLs carry a media token that the file routes check for SVOD media and game packages.
     */
    Res tokenize(Req r) {
        if (r.header("token") == null) throw ApiError.error(401, "invalid_token", "Missing token header");
        String id = r.rest(4);
        Episode e = cat.episodes.get(id);
        if (e != null) {
            String path = dto.mediaPath(e);
            String url = dto.base + path + "?token=" + store.issueMediaToken(path);
            if (e.program.isAudio()) return Res.json(List.of(obj("high", url)));
            return Res.json(List.of(obj("download", obj("high", url), "hls", obj("high", dto.base + "media/video/" + e.mediaId + "/index.m3u8"))));
        }
        Game g = cat.games.get(id);
        if (g != null) {
            String path = "games/" + g.id() + "/package.zip";
            String url = dto.base + path + "?token=" + store.issueMediaToken(path);
            return Res.json(List.of(obj("id", g.id(), "package", obj("filename", g.id() + ".zip", "originalFilename", g.id() + ".zip", "url", url))));
        }
        throw notFound("Media " + id);
    }

    // ---- address search ----

    /** FindAddressResultDTO: {features:[{properties:{name,postcode,city}}]}, every word of q must match. */
    Res addresses(Req r) {
        String q = Catalog.fold(r.query.getOrDefault("q", "")).trim();
        int limit = r.intQuery("limit", 10);
        List<Object> features = new ArrayList<>();
        if (!q.isEmpty()) {
            for (Catalog.Address a : cat.addresses) {
                String hay = Catalog.fold(a.name() + " " + a.postcode() + " " + a.city());
                boolean all = true;
                for (String w : q.split("\\s+")) all &= hay.contains(w);
                if (all && features.size() < limit) {
                    features.add(obj("properties", obj("name", a.name(), "postcode", a.postcode(), "city", a.city())));
                }
            }
        }
        return Res.json(obj("features", features));
    }
}
