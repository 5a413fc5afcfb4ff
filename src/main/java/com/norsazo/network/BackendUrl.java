// The setting that points the app's back-end base URLs at another server: the system property
// "norsazo.backend" (e.g. http://127.0.0.1:8080) maps https://host/path/ to <backend>/host/path/.
package com.norsazo.network;

import okhttp3.HttpUrl;

public final class BackendUrl {
    public static String of(String url) {
        String backend = System.getProperty("norsazo.backend");
        HttpUrl parsed = HttpUrl.parse(url);
        if (backend == null || backend.isEmpty() || parsed == null) return url;
        return backend.replaceAll("/+$", "") + "/" + parsed.host() + parsed.encodedPath();
    }
}
