/*
 * Stand-in for the information source (IS) server, an outside server that can't be had here.
 * It holds, in memory and for this process only, the entries published in it, each under a name
 * as its ordered named string fields.
 */
package isserver;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ISServer {

    /**
     *    Publishes the fields under name, replacing any entry already held under it
     */
    public static synchronized void publish(String name, List<Map.Entry<String, String>> fields) {
        entries.put(name, List.copyOf(fields));
    }

    /**
     *    Returns the fields held under name, in the order published
     */
    public static synchronized List<Map.Entry<String, String>> lookup(String name) throws IOException {
        List<Map.Entry<String, String>> fields = entries.get(name);
        if (fields == null) throw new IOException("No IS entry named " + name);
        return fields;
    }

    private static final Map<String, List<Map.Entry<String, String>>> entries = new HashMap<>();

    private ISServer() {
    }
}
