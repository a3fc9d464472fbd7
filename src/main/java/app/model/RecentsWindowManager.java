package app.model;

import java.util.Arrays;

public final class RecentsWindowManager {
    // Overwrites a secret that is no longer needed.
    public static void RemoteActionCompatParcelizer(char[] secret) {
        if (secret != null) {
            Arrays.fill(secret, '\0');
        }
    }
}
