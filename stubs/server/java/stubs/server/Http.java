/*
 * Stand-in for the app's backend (not the real service): the request and response plumbing of
 * StubServer. A Req wraps one exchange (decoded path segments, query, the headers the app sends,
 * the JSON body); a Res is what a handler answers; ApiError carries the app's error bodies
 * (ErrorDTO and FormErrorDTO, as the app's Moshi adapters read them).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Http {
    private Http() {
    }

    /** Nulls are left out, so a DTO field the server has no value for takes its default in the app. */
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Builds a JSON object from key/value pairs; null values are dropped when written. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** One request as the handlers see it. */
    static final class Req {
        final String method;
        /** Path segments, each URL-decoded (a %2F inside a Retrofit @Path becomes a separator). */
        final List<String> seg;
        final Map<String, String> query;
        final HttpExchange ex;
        private JsonObject body;

        Req(HttpExchange ex) {
            this.ex = ex;
            this.method = ex.getRequestMethod().toUpperCase();
            List<String> s = new ArrayList<>();
            for (String p : ex.getRequestURI().getPath().split("/")) if (!p.isEmpty()) s.add(p);
            this.seg = s;
            this.query = parseQuery(ex.getRequestURI().getRawQuery());
        }

        String seg(int i) {
            return i < seg.size() ? seg.get(i) : null;
        }

        /** The path from segment i on, joined with '/'. */
        String rest(int i) {
            return i >= seg.size() ? "" : String.join("/", seg.subList(i, seg.size()));
        }

        String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null || v.isBlank() ? null : v.trim();
        }

        int intQuery(String name, int dflt) {
            try {
                String v = query.get(name);
                return v == null ? dflt : Math.max(0, Integer.parseInt(v.trim()));
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        /** The JSON body; a missing or malformed one is a 400 in ErrorDTO form. */
        JsonObject body() {
            if (body != null) return body;
            try (InputStream in = ex.getRequestBody()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                JsonElement e = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
                if (!e.isJsonObject()) throw ApiError.error(400, "invalid_request", "The body must be a JSON object");
                body = e.getAsJsonObject();
                return body;
            } catch (IOException | RuntimeException e) {
                if (e instanceof ApiError) throw (ApiError) e;
                throw ApiError.error(400, "invalid_request", "The body is not valid JSON");
            }
        }

        /** A required string key of the body (a JSON number is taken as its text). */
        String str(String key) {
            String v = optStr(key);
            if (v == null) throw ApiError.error(400, "missing_parameter", "Missing key: " + key);
            return v;
        }

        String optStr(String key) {
            JsonElement e = body().get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        int integer(String key) {
            try {
                return body().get(key).getAsInt();
            } catch (RuntimeException e) {
                throw ApiError.error(400, "missing_parameter", "Missing or non-integer key: " + key);
            }
        }

        long longValue(String key) {
            try {
                return body().get(key).getAsLong();
            } catch (RuntimeException e) {
                throw ApiError.error(400, "missing_parameter", "Missing or non-integer key: " + key);
            }
        }

        private static Map<String, String> parseQuery(String raw) {
            Map<String, String> q = new LinkedHashMap<>();
            if (raw == null) return q;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
            return q;
        }
    }

    /** A response: status, content type and bytes. */
    record Res(int status, String type, byte[] bytes) {
        static Res json(Object value) {
            return json(200, value);
        }

        static Res json(int status, Object value) {
            return new Res(status, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        static Res text(String type, String text) {
            return new Res(200, type, text.getBytes(StandardCharsets.UTF_8));
        }

        static Res bytes(String type, byte[] bytes) {
            return new Res(200, type, bytes);
        }
    }

    /** An error answered in one of the two bodies the app parses. */
    static final class ApiError extends RuntimeException {
        final int status;
        final Object body;

        private ApiError(int status, String key, Object body) {
            super(key);
            this.status = status;
            this.body = body;
        }

        /** ErrorDTO: {error:[key], error_description:[text], errors:[{code,error,error_description,error_user_description}]}. */
        static ApiError error(int status, String key, String message) {
            return new ApiError(status, key, obj(
                    "error", List.of(key),
                    "error_description", List.of(message),
                    "errors", List.of(obj("code", status, "error", key,
                            "error_description", message, "error_user_description", message))));
        }

        /**
         * FormErrorDTO: {user:{error_key, form:{field:{error_key,error_message}}}}; fieldKeyMessage
         * holds field, key, message triples.
         */
        static ApiError form(String formKey, String... fieldKeyMessage) {
            Map<String, Object> form = new LinkedHashMap<>();
            for (int i = 0; i + 2 < fieldKeyMessage.length; i += 3) {
                form.put(fieldKeyMessage[i], obj("error_key", fieldKeyMessage[i + 1], "error_message", fieldKeyMessage[i + 2]));
            }
            return new ApiError(400, formKey, obj("user", obj("error_key", formKey, "form", form)));
        }

        Res toRes() {
            return Res.json(status, body);
        }

    }

    static ApiError notFound(String what) {
        return ApiError.error(404, "not_found", what + " not found");
    }
}
