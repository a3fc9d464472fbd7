package app.model;

import java.util.List;

/**
 * A concrete subclass that fixes the type argument to List<Authenticator>.
 */
public final class AiListHolder extends InputEventReceiver<List<Authenticator>> {
}
