// Stand-in for io.velorum.secure.securemobileclient.Headers of the velorum secure mobile client
// (not served by any registry): request headers in the order added.
package io.velorum.secure.securemobileclient;

import java.util.ArrayList;
import java.util.List;

public final class Headers {
    final List<String[]> entries = new ArrayList<>();

    public void add(String name, String value) {
        entries.add(new String[] {name, value});
    }
}
