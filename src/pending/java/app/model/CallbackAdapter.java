/*
 * Forwards a response's status code, error and body to UploadController with the tag fixed at
 * construction; the first string and the header map are dropped.
 */
package app.model;

import java.util.List;
import java.util.Map;

final class CallbackAdapter implements ResponseCallback {
    final UploadController stats;
    final String tag;

    @Override
    public final void onResponse(String str, int i, Throwable th, byte[] bArr, Map<String, List<String>> map) {
        this.stats.onUploadResponse(i, th, bArr, this.tag);
    }

    CallbackAdapter(UploadController stats, String str) {
        this.stats = stats;
        this.tag = str;
    }
}
