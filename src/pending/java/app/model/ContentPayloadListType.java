package app.model;

import java.util.List;

/**
 * Adds no members. It only fixes the type argument to List<ContentPayload>.
 */
public final class TransactionListAdapter extends InputEventReceiver<List<ContentPayload>> {
}
