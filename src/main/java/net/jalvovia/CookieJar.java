/*
 * Saves cookies from a response for a URL and supplies cookies for a request to a URL. NO_COOKIES
 * is a shared instance.
 */
package net.jalvovia;

import app.media2.ViewCompatHelper;

import java.util.List;

public interface CookieJar {

    public static final CookieJarCompanion Companion = CookieJarCompanion.instance;
    public static final CookieJar NO_COOKIES = new ViewCompatHelper();
    void saveFromResponse(HttpUrl httpUrl, List<Cookie> list);


    List<Cookie> loadForRequest(HttpUrl httpUrl);
}
