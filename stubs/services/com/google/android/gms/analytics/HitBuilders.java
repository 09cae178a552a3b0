// Stand-in for Google Play services' analytics HitBuilders (not on Maven Central): each builder
// makes a hit's parameter map.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike Play services, these builders have no setters such as setLabel or setValue, so build()
 * gives only the fields shown.
 */
public class HitBuilders {
    public static class ScreenViewBuilder {
        public Map<String, String> build() {
            Map<String, String> hit = new LinkedHashMap<>();
            hit.put("&t", "screenview");
            return hit;
        }
    }

    public static class EventBuilder {
        private final String category;
        private final String action;

        public EventBuilder(String category, String action) {
            this.category = category;
            this.action = action;
        }

        public Map<String, String> build() {
            Map<String, String> hit = new LinkedHashMap<>();
            hit.put("&t", "event");
            hit.put("&ec", category);
            hit.put("&ea", action);
            return hit;
        }
    }
}
