/*
 * Callback that receives a level, a message, argument strings and two flags.
 */
package app.model;

import java.util.List;

public interface ContextHubClientCallback {
    void log(int level, String message, List<String> args, boolean enabled, boolean force);
}
