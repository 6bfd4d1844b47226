/*
 * Stand-in for the app's backend (not the real service): the files the app fetches, generated at
 * run time rather than kept as binaries. Images (PNG, any path under img/ or behind the resize
 * templates f/webp/...), media (a silent MP3 per episode: as long as an audio episode, two and a half minutes for a
 * video episode; SVOD episodes only with a token from tokenize), HLS playlists for the live stream and the episodes (their segments are MPEG-TS null
 * packets: they parse but carry no picture or sound), WebVTT subtitles, game packages (a zip with
 * an index.html; with a token) and the page a game opens first, theme packages (a zip), the offers
 * page with the app's subscribe links, the legal pages and PDF, and the subscription page.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.server.Catalog.Episode;
import stubs.server.Catalog.Game;
import stubs.server.Http.ApiError;
import stubs.server.Http.Req;
import stubs.server.Http.Res;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static stubs.server.Http.notFound;

final class Files {
    private static final Pattern SIZE = Pattern.compile("^(\\d{1,5}),(\\d{1,5})$");
    /** The scheme of the app's deep links (app/billing/DeeplinkHandler.DEEPLINK_PREFIX). */
    static final String SCHEME = "gullireplay://";

    private final Store store;
    private final Dto dto;
    private final Map<String, byte[]> cache = new ConcurrentHashMap<>();

    Files(Store store, Dto dto) {
        this.store = store;
        this.dto = dto;
    }

    Res serve(Req r) throws IOException {
        String s0 = r.seg(0);
        switch (s0) {
            case "img":
                return image(r.rest(1), null);
            case "f": {
                // f/webp/<template>/W,H/img/<path> or f/webp/img/<path>
                int img = r.seg.indexOf("img");
                if (img < 0) throw notFound("Image");
                String size = null;
                for (int i = 1; i < img; i++) if (SIZE.matcher(r.seg(i)).matches()) size = r.seg(i);
                return image(r.rest(img + 1), size);
            }
            case "media":
                return media(r);
            case "live":
                return live(r.seg(1));
            case "subs":
                return subtitles(r.seg(1));
            case "games":
                return game(r);
            case "themes":
                return themePackage(r.seg(1));
            case "offers":
                return offers();
            case "legal":
                return legal(r.seg(1));
            case "account":
                return subscriptionPage(r);
            default:
                throw notFound("Path " + r.rest(0));
        }
    }

    // ---- images ----

    private Res image(String path, String size) throws IOException {
        if (path.isEmpty()) throw notFound("Image");
        int w = 96, h = 96;
        if (size != null) {
            Matcher m = SIZE.matcher(size);
            if (m.matches()) {
                // A side given as 0 follows the other: a resize to one side keeps the ratio, and a placeholder is square.
                int rw = Integer.parseInt(m.group(1)), rh = Integer.parseInt(m.group(2));
                w = Math.max(1, Math.min(512, rw == 0 ? rh : rw));
                h = Math.max(1, Math.min(512, rh == 0 ? rw : rh));
            }
        }
        String key = path + "@" + w + "x" + h;
        byte[] png = cache.get(key);
        if (png == null) {
            if (cache.size() > 500) cache.clear();
            png = png(path, w, h);
            cache.put(key, png);
        }
        return Res.bytes("image/png", png);
    }

    /** A gradient with a disc: the avatar's or theme's own colours where the path names one, else colours from the path. */
    private byte[] png(String path, int w, int h) throws IOException {
        Color a, b;
        String[] avatar = path.split("/");
        Catalog.Avatar av = avatar.length == 2 && avatar[0].equals("avatars") ? dto.cat.avatar(avatar[1].replace(".png", "")) : null;
        JsonObject theme = avatar.length >= 2 && avatar[0].equals("themes") ? themeData(avatar[1]) : null;
        if (av != null) {
            a = Color.decode(av.start());
            b = Color.decode(av.end());
        } else if (theme != null) {
            JsonObject c = theme.getAsJsonObject("primary_color");
            a = Color.decode(Catalog.s(c, "start_color"));
            b = Color.decode(Catalog.s(c, "end_color"));
        } else {
            float hue = (path.hashCode() & 0xffff) / 65536f;
            a = Color.getHSBColor(hue, 0.55f, 0.95f);
            b = Color.getHSBColor(hue, 0.75f, 0.65f);
        }
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setPaint(new GradientPaint(0, 0, a, 0, h, b));
        g.fillRect(0, 0, w, h);
        int d = Math.min(w, h) / 2;
        g.setColor(new Color(255, 255, 255, 170));
        g.fillOval((w - d) / 2, (h - d) / 2, d, d);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private JsonObject themeData(String id) {
        for (JsonElement t : dto.cat.themes) if (id.equals(Catalog.s(t.getAsJsonObject(), "id"))) return t.getAsJsonObject();
        return null;
    }

    // ---- media ----

    /** media/audio/{id}.mp3, media/video/{id}.mp3, media/video/{id}/index.m3u8, media/video/{id}/seg-N.ts */
    private Res media(Req r) {
        String kind = r.seg(1), file = r.seg(2);
        if (file == null || !("video".equals(kind) || "audio".equals(kind))) throw notFound("Media");
        if (file.endsWith(".mp3")) {
            Episode e = dto.cat.episodes.get(file.substring(0, file.length() - 4));
            if (e == null || !dto.mediaPath(e).equals(r.rest(0))) throw notFound("Media " + file);
            if (e.svod()) {
                boolean ok;
                synchronized (store) {
                    ok = store.checkMediaToken(r.query.get("token"), dto.mediaPath(e));
                }
                if (!ok) throw ApiError.error(403, "token_required", "This media needs a token from tokenize");
            }
            int seconds = e.program.isAudio() ? e.durationSeconds : VIDEO_SECONDS;
            return Res.bytes("audio/mpeg", cache.computeIfAbsent("mp3:" + seconds, k -> silence(seconds)));
        }
        Episode e = dto.cat.episodes.get(file);
        if (e == null || !"video".equals(kind) || !"video".equals(e.program.kind)) throw notFound("Media " + file);
        String part = r.seg(3);
        if ("index.m3u8".equals(part)) {
            StringBuilder m = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-MEDIA-SEQUENCE:0\n");
            for (int i = 0; i < 2; i++) m.append("#EXTINF:2.0,\nseg-").append(i).append(".ts\n");
            m.append("#EXT-X-ENDLIST\n");
            return Res.text("application/vnd.apple.mpegurl", m.toString());
        }
        if (part != null && part.matches("seg-\\d+\\.ts")) return Res.bytes("video/mp2t", nullTs());
        throw notFound("Media " + r.rest(0));
    }

    /** How long a video episode's media plays: longer than the seed profiles' daily watch-time limits (60 to 90 s). */
    private static final int VIDEO_SECONDS = 150;

    /** Silent MPEG-2 Layer III frames (mono, 16 kHz, 8 kbit/s), 36 bytes each for 36 ms: a thousand bytes a second. */
    private static byte[] silence(int seconds) {
        int frames = seconds * 1000 / 36;
        byte[] mp3 = new byte[frames * 36];
        for (int f = 0; f < frames; f++) {
            mp3[f * 36] = (byte) 0xFF;
            mp3[f * 36 + 1] = (byte) 0xF3;
            mp3[f * 36 + 2] = 0x18;
            mp3[f * 36 + 3] = (byte) 0xC0;
        }
        return mp3;
    }

    /** Four MPEG-TS null packets (PID 0x1FFF): a well-formed segment with no stream in it. */
    private static byte[] nullTs() {
        byte[] ts = new byte[188 * 4];
        for (int p = 0; p < 4; p++) {
            int o = p * 188;
            ts[o] = 0x47;
            ts[o + 1] = 0x1F;
            ts[o + 2] = (byte) 0xFF;
            ts[o + 3] = 0x10;
            for (int i = 4; i < 188; i++) ts[o + i] = (byte) 0xFF;
        }
        return ts;
    }

    /** live/index.m3u8: a sliding three-segment live playlist; live/seg-N.ts. */
    private Res live(String part) {
        if ("index.m3u8".equals(part)) {
            long seq = System.currentTimeMillis() / 2000;
            StringBuilder m = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:")
                    .append(seq).append('\n');
            for (long i = seq; i < seq + 3; i++) m.append("#EXTINF:2.0,\nseg-").append(i).append(".ts\n");
            return Res.text("application/vnd.apple.mpegurl", m.toString());
        }
        if (part != null && part.matches("seg-\\d+\\.ts")) return Res.bytes("video/mp2t", nullTs());
        throw notFound("Live " + part);
    }

    private Res subtitles(String file) {
        Episode e = file == null || !file.endsWith(".vtt") ? null : dto.cat.episodes.get(file.substring(0, file.length() - 4));
        if (e == null) throw notFound("Subtitles " + file);
        return Res.text("text/vtt; charset=utf-8", "WEBVTT\n\n00:00:00.000 --> 00:00:01.000\n" + e.program.name
                + "\n\n00:00:01.000 --> 00:00:02.000\n" + e.title + "\n");
    }

    // ---- games and themes ----

    /** games/{id}/package.zip (with a token), games/{id}/preroll/, games/{id}/play/index.html, games/{id}/ */
    private Res game(Req r) throws IOException {
        Game g = r.seg(1) == null ? null : dto.cat.games.get(r.seg(1));
        if (g == null) throw notFound("Game " + r.seg(1));
        String part = r.rest(2);
        switch (part) {
            case "package.zip": {
                boolean ok;
                synchronized (store) {
                    ok = store.checkMediaToken(r.query.get("token"), "games/" + g.id() + "/package.zip");
                }
                if (!ok) throw ApiError.error(403, "token_required", "The game package needs a token from tokenize");
                return Res.bytes("application/zip", zip("index.html", gameHtml(g), "game.json",
                        Http.GSON.toJson(Http.obj("id", g.id(), "name", g.name(), "orientation", g.orientation()))));
            }
            case "preroll":
                // The app loads preroll + "?mobileredirect=GAME_TO_LOAD" and takes over when the page goes there.
                return Res.text("text/html; charset=utf-8", "<!doctype html><html><head><meta charset=\"utf-8\"><title>"
                        + html(g.name()) + "</title></head><body><p>" + html(g.name()) + "</p><script>"
                        + "var t=new URLSearchParams(location.search).get('mobileredirect');"
                        + "setTimeout(function(){if(t)location.href=t;},300);</script></body></html>");
            case "play/index.html":
            case "preroll/GAME_TO_LOAD":
            case "":
                return Res.text("text/html; charset=utf-8", gameHtml(g));
            default:
                throw notFound("Game file " + part);
        }
    }

    private static String gameHtml(Game g) {
        return "<!doctype html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + html(g.name()) + "</title></head><body style=\"font-family:sans-serif;text-align:center\">"
                + "<h1>" + html(g.name()) + "</h1><p>" + html(g.description()) + "</p>"
                + "<button id=\"tap\" onclick=\"document.getElementById('score').textContent=++window.s\">Touche-moi !</button>"
                + "<p>Score : <span id=\"score\">0</span></p><script>window.s=0;</script></body></html>";
    }

    private Res themePackage(String file) throws IOException {
        JsonObject t = file == null || !file.endsWith(".zip") ? null : themeData(file.substring(0, file.length() - 4));
        if (t == null) throw notFound("Theme " + file);
        String id = Catalog.s(t, "id");
        String color = Catalog.s(t.getAsJsonObject("primary_color"), "main_color");
        String svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"90\" height=\"160\"><rect width=\"90\" height=\"160\" fill=\"" + color + "\"/></svg>";
        // The files the app's ThemeManager reads: a wallpaper per home and the bottom bar's animations.
        return Res.bytes("application/zip", zip("theme.json", t.toString(), "wallpaper.png", png("themes/" + id + "/wallpaper.png", 90, 160),
                "wallpaper_video.svg", svg, "wallpaper_audio.svg", svg, "wallpaper_game.svg", svg, "wallpaper_profile.svg", svg,
                "bottombar_video.json", bottomBarLottie("0.898,0.224,0.208"), "bottombar_audio.json", bottomBarLottie("0.263,0.627,0.278"),
                "bottombar_game.json", bottomBarLottie("0.557,0.141,0.667")));
    }

    /** A bottom bar button's animation: one shape layer, a rounded rectangle filled with the colour (r,g,b in 0..1). */
    private static String bottomBarLottie(String rgb) {
        String still = "{\"a\":0,\"k\":";
        return "{\"v\":\"5.7.4\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":64,\"h\":64,\"layers\":[{\"ty\":4,\"ind\":1,\"ip\":0,\"op\":30,\"st\":0,"
                + "\"ks\":{\"o\":" + still + "100},\"r\":" + still + "0},\"p\":" + still + "[0,0]},\"a\":" + still + "[0,0]},\"s\":" + still + "[100,100]}},"
                + "\"shapes\":[{\"ty\":\"rc\",\"p\":" + still + "[32,32]},\"s\":" + still + "[52,40]},\"r\":" + still + "8}},"
                + "{\"ty\":\"fl\",\"c\":" + still + "[" + rgb + ",1]},\"o\":" + still + "100}}]}]}";
    }

    /** A zip of name/content pairs (String or byte[]). */
    private static byte[] zip(Object... entries) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            for (int i = 0; i < entries.length; i += 2) {
                z.putNextEntry(new ZipEntry((String) entries[i]));
                Object c = entries[i + 1];
                z.write(c instanceof byte[] ? (byte[]) c : ((String) c).getBytes(StandardCharsets.UTF_8));
                z.closeEntry();
            }
        }
        return out.toByteArray();
    }

    // ---- pages ----

    /** The offers page of the subscription web view: one subscribe and one restore link per offer. */
    private Res offers() {
        StringBuilder b = new StringBuilder("<!doctype html><html><head><meta charset=\"utf-8\"><title>Max</title></head><body>"
                + "<h1>Max</h1><ul>");
        for (Catalog.Offer o : dto.cat.offers) {
            b.append("<li><h2>").append(html(o.title())).append("</h2><p>").append(html(o.price())).append("</p>")
                    .append("<a id=\"subscribe-").append(o.sku()).append("\" href=\"").append(SCHEME).append("subscribe/").append(o.sku())
                    .append("\">S'abonner</a> <a id=\"restore-").append(o.sku()).append("\" href=\"").append(SCHEME)
                    .append("subscribe_restore/").append(o.sku()).append("\">Restaurer mon achat</a></li>");
        }
        return Res.text("text/html; charset=utf-8", b.append("</ul></body></html>").toString());
    }

    private Res legal(String page) {
        if ("charte.pdf".equals(page)) return Res.bytes("application/pdf", pdf("Charte de confidentialite (page de demonstration)"));
        String title = switch (page == null ? "" : page) {
            case "cgu" -> "Conditions générales d'utilisation";
            case "cga" -> "Conditions générales d'abonnement";
            case "faq" -> "Questions fréquentes";
            default -> throw notFound("Page " + page);
        };
        return Res.text("text/html; charset=utf-8", "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1><p>Page de démonstration servie par le serveur local.</p></body></html>");
    }

    /** account/mysubscription/{ticket}: the subscriptions of the ticket's account. */
    private Res subscriptionPage(Req r) {
        if (!"mysubscription".equals(r.seg(1))) throw notFound("Page " + r.rest(0));
        StringBuilder b = new StringBuilder("<!doctype html><html><head><meta charset=\"utf-8\"><title>Mon abonnement</title></head><body><h1>Mon abonnement</h1>");
        synchronized (store) {
            Store.User u = store.user(r.seg(2));
            if (u.subscriptions.isEmpty()) b.append("<p>Aucun abonnement.</p>");
            for (Store.Subscription s : u.subscriptions) {
                b.append("<p>").append(html(s.name)).append(" (").append(html(s.origin)).append(") : ").append(html(s.status))
                        .append(", jusqu'au ").append(html(s.end)).append("</p>");
            }
        }
        return Res.text("text/html; charset=utf-8", b.append("</body></html>").toString());
    }

    /** A one-page PDF with a line of text (ASCII). */
    private static byte[] pdf(String text) {
        String stream = "BT /F1 18 Tf 40 780 Td (" + text.replace("(", "").replace(")", "") + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = b.length();
            b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) b.append(String.format("%010d 00000 n \n", o));
        b.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static String html(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
