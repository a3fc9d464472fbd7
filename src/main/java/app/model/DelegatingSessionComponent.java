/*
 * Stands in front of a SessionComponent that may not exist yet and asks the LazyValue for it again
 * on every call, so a delegate that shows up later is used at once. While the provider yields
 * null, hasData reports false, begin and finish report true, getFiles returns one shared object
 * whose file getters all return null, and the write methods do nothing. Callers therefore never
 * need a null check of their own.
 */
package app.model;

import java.io.File;

public final class DelegatingSessionComponent implements SessionComponent {
    private final LazyValue<SessionComponent> provider;
    // Returned when no delegate is available yet
    private static final SessionFiles EMPTY_FILE = new EmptySessionFiles((byte) 0);

    public DelegatingSessionComponent(LazyValue<SessionComponent> provider) {
        this.provider = provider;
    }

    @Override
    public final boolean hasData(String directory) {
        SessionComponent delegate = provider.get();
        // With no delegate there is no data yet, so the answer is false.
        return delegate != null && delegate.hasData(directory);
    }

    @Override
    public final boolean begin(String directory) {
        SessionComponent delegate = provider.get();
        // With no delegate, begin counts as succeeded so callers carry on.
        return delegate == null || delegate.begin(directory);
    }

    @Override
    public final boolean finish(String directory) {
        SessionComponent delegate = provider.get();
        // Same rule as begin: a missing delegate counts as success.
        return delegate == null || delegate.finish(directory);
    }

    @Override
    public final SessionFiles getFiles(String key) {
        SessionComponent delegate = provider.get();
        if (delegate != null) {
            return delegate.getFiles(key);
        }
        // All callers share the same instance here, since it holds no state.
        return EMPTY_FILE;
    }

    @Override
    public final void writeStart(String publicKey, String privateKey, long startTime) {
        SessionComponent delegate = provider.get();
        if (delegate != null) {
            delegate.writeStart(publicKey, privateKey, startTime);
        }
    }

    @Override
    public final void writeInfo(String id, String messageBody, String address, String subject, String currentElement, int error_message, String extra) {
        SessionComponent delegate = provider.get();
        if (delegate != null) {
            delegate.writeInfo(id, messageBody, address, subject, currentElement, error_message, extra);
        }
    }

    @Override
    public final void writeStatus(String msg, String signature, String tbsCert, boolean flag) {
        SessionComponent delegate = provider.get();
        if (delegate != null) {
            delegate.writeStatus(msg, signature, tbsCert, flag);
        }
    }

    @Override
    public final void writeStats(String event, int type, String phoneNumber, int eventId, long anchorMatchId, long eventTypeMatchId, boolean isCall, int phoneNumberLen, String source, String destination) {
        SessionComponent delegate = provider.get();
        if (delegate != null) {
            delegate.writeStats(event, type, phoneNumber, eventId, anchorMatchId, eventTypeMatchId, isCall, phoneNumberLen, source, destination);
        }
    }

    /**
     * File set with no files: each getter returns null, so callers must handle null files when no
     * delegate exists.
     */
    static final class EmptySessionFiles implements SessionFiles {
        private EmptySessionFiles() {
        }

        /**
         * The byte parameter is unused; this package-private constructor only gives the enclosing
         * class a way to reach the private one.
         */
        EmptySessionFiles(byte b) {
            this();
        }

        @Override
        public final File getDumpFile() {
            return null;
        }

        @Override
        public final File getImagesFile() {
            return null;
        }

        @Override
        public final File getMetadataFile() {
            return null;
        }

        @Override
        public final File getSessionFile() {
            return null;
        }

        @Override
        public final File getAppFile() {
            return null;
        }

        @Override
        public final File getDeviceFile() {
            return null;
        }
    }
}
