// Stand-in for PersistentCookieJar's SetCookieCache: the in-memory cookie set, where a new cookie replaces
// the one with the same name, domain and path.
package com.franmontiel.persistentcookiejar.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

public class SetCookieCache {
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    /**
     * Ignores hostOnly, which the library also compares.
     */
    public static String key(Cookie c) {
        return (c.secure() ? "https" : "http") + "://" + c.domain() + c.path() + "|" + c.name();
    }

    public void addAll(Collection<Cookie> newCookies) {
        for (Cookie c : newCookies) cookies.put(key(c), c);
    }

    public void removeAll(Collection<Cookie> old) {
        for (Cookie c : old) cookies.remove(key(c));
    }

    public List<Cookie> all() {
        return new ArrayList<>(cookies.values());
    }
}
