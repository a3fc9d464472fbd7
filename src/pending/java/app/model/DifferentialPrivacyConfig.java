/*
 * Overrides a set of handle, accept, process, read and write overloads from KeymasterDateArgument,
 * each of which throws UnsupportedOperationException when called. A subclass can replace the
 * non-final overloads with real behavior. The final ones keep throwing for every instance of this
 * class and of its subclasses, so callers must not route those argument types to such an object.
 */
package app.model;

import com.google.android.gms.common.api.Status;

public class DifferentialPrivacyConfig extends KeymasterDateArgument {
    @Override
    public void handle(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void handle(Contacts contacts) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void handle(KeyStoreCertificateSource keyStoreCertificateSource) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void handle(SessionExpiredException sessionExpiredException) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void accept(ConfirmationAlreadyPresentingException confirmationAlreadyPresentingException) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void accept(ConfirmationPrompt confirmationPrompt) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void accept(DirectoryCertificateSource directoryCertificateSource) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void accept(DocumentsContract documentsContract) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void accept(KeyAttestationApplicationId keyAttestationApplicationId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void accept(Settings settings) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void accept(SystemUpdatePolicy systemUpdatePolicy) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void process(KeyCharacteristics keyCharacteristics) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void process(KeymasterArguments keymasterArguments) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void process(NetworkSecurityTrustManager networkSecurityTrustManager) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void process(Session session) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void process(SyncStateContract syncStateContract) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void read(CalendarContract calendarContract) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void read(DocumentsContract documentsContract) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void read(ExportResult exportResult) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void read(KeyChainProtectionParams keyChainProtectionParams) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void read(KeymasterBooleanArgument keymasterBooleanArgument) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void read(NetworkSecurityPolicy networkSecurityPolicy) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void read(SearchIndexablesContract searchIndexablesContract) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void read(SearchRecentSuggestions searchRecentSuggestions) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void write(CertificateSource certificateSource) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void write(ConfirmationCallback confirmationCallback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void write(KeyStoreConfigSource keyStoreConfigSource) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void write(OpenableColumns openableColumns) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void write(ResourceCertificateSource resourceCertificateSource) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void write(TimeZoneRulesDataContract timeZoneRulesDataContract) {
        throw new UnsupportedOperationException();
    }
}
