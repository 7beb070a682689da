// Stand-in for Firebase App Indexing's minified Indexable (b.c.b.j.g_2) and its builder g_2.a_2.
// The Google service is not rebuilt: a page carries what it was built with, for b_2 to log.
package b.c.b.j;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class g_2 {
    private final String text;

    g_2(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }

    public static final class a_2 {
        /** The page's URL. */
        public String d;
        private String name;
        private String description;
        private String image;
        private h_2 metadata;
        private final Map<String, String[]> properties = new LinkedHashMap<>();

        public void c(String name) {
            this.name = name;
        }

        public void d(String url) {
            d = url;
        }

        public void a(String description) {
            this.description = description;
        }

        public void a(String key, String... values) {
            properties.put(key, values);
        }

        public void b(String image) {
            this.image = image;
        }

        public void a(h_2 metadata) {
            this.metadata = metadata;
        }

        public g_2 a() {
            StringBuilder text = new StringBuilder(name + " " + d + " description=" + description);
            for (Map.Entry<String, String[]> property : properties.entrySet()) {
                text.append(' ').append(property.getKey()).append('=').append(Arrays.toString(property.getValue()));
            }
            return new g_2(text + " image=" + image + " metadata=" + (metadata != null));
        }
    }
}
