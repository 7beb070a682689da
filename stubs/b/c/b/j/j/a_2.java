// Stand-in for Firebase App Indexing's minified Action implementation (b.c.b.j.j.a_2).
package b.c.b.j.j;

import android.os.Bundle;

public final class a_2 implements b.c.b.j.a_2 {
    private final String type;
    private final String name;
    private final String url;

    /**
     * Drops objectId, metadata, status and extras, which Firebase's Action keeps.
     */
    public a_2(String type, String name, String url, String objectId, g_2 metadata, String status, Bundle extras) {
        this.type = type;
        this.name = name;
        this.url = url;
    }

    @Override
    public String toString() {
        return type + " " + name + " " + url;
    }
}
