// Stand-in for Google Analytics' HitBuilders.EventBuilder (minified as p).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class p {
    private final Map<String, String> params = new HashMap<>();

    public p() {
        params.put("&t", "event");
    }

    /** Category. */
    public p a(String category) {
        params.put("&ec", category);
        return this;
    }

    /** Action. */
    public p b(String action) {
        params.put("&ea", action);
        return this;
    }

    /** Builds the hit. */
    public Map<String, String> a() {
        return new HashMap<>(params);
    }
}
