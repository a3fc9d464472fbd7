package app.model;

import java.util.List;

/** Requests for downloadable fonts. */
public final class FontRequests {

    /** A font query to a font provider, with the certificates the provider must be signed with. */
    public static final class FontRequest {
        final String providerAuthority;
        final String providerPackage;
        final String query;
        final List<List<byte[]>> certificates;
        final String identifier;

        public FontRequest(String providerAuthority, String providerPackage, String query, List<List<byte[]>> certificates) {
            this.providerAuthority = providerAuthority;
            this.providerPackage = providerPackage;
            this.query = query;
            this.certificates = certificates;
            this.identifier = providerAuthority + "-" + providerPackage + "-" + query;
        }
    }
}
