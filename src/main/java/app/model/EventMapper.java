package app.model;

import java.util.HashMap;
import java.util.Map;

// Turns the short internal names of measured events back into their public names.
public final class EventMapper {

    private static final Map<String, String> NAMES = new HashMap<>();

    static {
        String[] pairs = {"_e", "user_engagement", "_s", "session_start", "_f", "first_open", "_v", "first_visit",
                "_ae", "app_exception", "_au", "app_update", "_ui", "app_remove", "_ou", "os_update",
                "_cd", "app_clear_data", "_iap", "in_app_purchase", "_vs", "screen_view",
                "_no", "notification_open", "_nr", "notification_receive", "_nd", "notification_dismiss",
                "_nf", "notification_foreground"};
        for (int i = 0; i < pairs.length; i += 2) {
            NAMES.put(pairs[i], pairs[i + 1]);
        }
    }

    private EventMapper() {
    }

    // A name without a public form is returned as it is.
    public static String map(String name) {
        String publicName = NAMES.get(name);
        return publicName != null ? publicName : name;
    }
}
