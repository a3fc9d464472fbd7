package app.model;

import java.util.List;

/**
 * A device registered for the user, with the authentication factors bound to it.
 */
public final class DeviceInfo {
    public List<Factor> factors;
}
