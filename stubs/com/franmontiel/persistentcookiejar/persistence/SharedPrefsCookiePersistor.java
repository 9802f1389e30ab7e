// Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor: keeps persistent cookies in their own
// SharedPreferences file, one entry per cookie in Set-Cookie form.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.franmontiel.persistentcookiejar.cache.SetCookieCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SharedPrefsCookiePersistor {
    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    public List<Cookie> loadAll() {
        List<Cookie> list = new ArrayList<>();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            String key = e.getKey();
            HttpUrl url = HttpUrl.parse(key.substring(0, key.lastIndexOf('|')));
            Cookie c = url == null ? null : Cookie.parse(url, String.valueOf(e.getValue()));
            if (c != null) list.add(c);
        }
        return list;
    }

    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        // The library stores each cookie as a hex string of its Java serialisation. This stub
        // stores Cookie.toString(), and loadAll parses that back against the URL held in the key.
        for (Cookie c : cookies) editor.putString(SetCookieCache.key(c), c.toString());
        editor.apply();
    }

    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie c : cookies) editor.remove(SetCookieCache.key(c));
        editor.apply();
    }
}
