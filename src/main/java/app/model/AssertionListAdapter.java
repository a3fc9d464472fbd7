/*
 * An empty subclass that fixes InputEventReceiver's type argument to List<AssertionPayload>.
 */
package app.model;

import java.util.List;

public final class AssertionListAdapter extends InputEventReceiver<List<AssertionPayload>> {
}
