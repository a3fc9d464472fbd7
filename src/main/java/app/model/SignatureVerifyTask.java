/*
 * Checks in the background whether the authenticator accepts a Signature. execute is given the
 * Signature, and doInBackground passes it to initSignature with the pending count from the config
 * store. onPostExecute reports two flags and the authenticator to the callback on the main thread.
 * The first flag is false when initSignature throws a security or I/O exception; the second is set
 * only for a SignatureException, by a static write method on a class found through ClassResolver.
 */
package app.model;

import android.os.AsyncTask;
import android.os.Process;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.Signature;
import java.security.SignatureException;

public final class SignatureVerifyTask<T extends BaseAuthenticator> extends AsyncTask<Signature, Void, Pair<Boolean, Boolean>> {
    private ConfigStore configStore;
    private T transaction;
    private VerifyCallback<T> callback;

    public SignatureVerifyTask(T transaction, ConfigStore areaModel, VerifyCallback<T> callback) {
        this.transaction = transaction;
        this.configStore = areaModel;
        this.callback = callback;
    }

    @Override
    protected final Pair<Boolean, Boolean> doInBackground(Signature... toBeVerified) {
        return verify(toBeVerified);
    }

    @Override
    protected final void onPostExecute(Pair<Boolean, Boolean> result) {
        this.callback.onVerified(result.first, result.second, this.transaction);
    }

    private Pair<Boolean, Boolean> verify(Signature... signatureArr) {
        try {
            // Starts as success with the second flag clear; each catch below clears signatureOk.
            boolean signatureOk = true;
            boolean writeProtected = false;

            try {
                // The called methods throw these exceptions without declaring them.
                if (false) {
                    throw (SignatureException) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                // Only the first Signature passed to execute is used. Passing none throws
                // ArrayIndexOutOfBoundsException, which the outer handler rethrows unchanged.
                this.transaction.initSignature(signatureArr[0], configStore.pendingCountFor(this.transaction));

            } catch (SignatureException e) {
                signatureOk = false;
                try {
                    // The class is looked up through ClassResolver with arguments built from
                    // platform values, and its static write method sets the second flag from the
                    // caught exception.
                    Class<?> cls = (Class<?>) ClassResolver.resolve(4 - KeyEvent.normalizeMetaState(0),
                            (Process.myTid() >> 22) + 717, (char) (ViewConfiguration.getJumpTapTimeout() >> 16));

                    Method method = cls.getMethod("write", SignatureException.class);
                    Object[] args = new Object[1];
                    args[0] = e;

                    writeProtected = (Boolean) method.invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            } catch (GeneralSecurityException e) {
                // SignatureException is caught first because it is a subclass of
                // GeneralSecurityException; in this branch the second flag stays false.
                signatureOk = false;
            } catch (IOException e) {
                signatureOk = false;
            }
            return new Pair<>(signatureOk, writeProtected);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }


    public interface VerifyCallback<T extends BaseAuthenticator> {
        void onVerified(boolean signatureOk, boolean writeProtected, T event);
    }
}
