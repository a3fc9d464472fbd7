/*
 * Exposes content-provider-backed lists of composed records and virtual cards. The constructor
 * only stores the context and accountCursor. initialize then creates both ObservableLists and
 * points each at the context's ContentResolver and its own content URI. The lists stay null until
 * initialize runs.
 */
package app.model;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

public final class ResolverSource extends DataSource {
    public ObservableList<ComposedRecord> records;
    public ObservableList<VirtualCard> virtualCards;
    private Context context;
    public AccountCursor accountCursor;

    ResolverSource (Context context, AccountCursor accountCursor) {
        this.context = context;
        this.accountCursor = accountCursor;
    }

    @Override
    final void initialize(ChatSettings chatSettings) {
        ContentResolver resolver = this.context.getContentResolver();

        // Create records
        this.records = new ObservableList<>(ComposedRecord.class);
        Uri uri = ProviderContract2.Records.getContentUri();
        this.records.resolver = resolver;
        this.records.uri = uri;
        // Only records gets an explicit null observer; virtualCards keeps whatever its constructor
        // sets.
        this.records.observer = null;
        this.virtualCards = new ObservableList<>(VirtualCard.class);
        this.virtualCards.resolver = resolver;
        this.virtualCards.uri = UriFactory.VirtualCards.uri();
    }
}
