package app.model;

import java.util.List;

/**
 * The type of the transaction list of a signing request.
 */
final class TransactionListType extends InputEventReceiver<List<Transaction>> {
}
