/*
 * An empty subclass that fixes InputEventReceiver's type argument to List<ContentPayload>.
 */
package app.model;

import java.util.List;

public final class ContentPayloadListType extends InputEventReceiver<List<ContentPayload>> {
}
