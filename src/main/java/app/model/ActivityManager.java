/*
 * Abstract mapping from an R value to a SystemService of S; statuses pass through unchanged.
 */
package app.model;

import com.google.android.gms.common.api.Status;

public abstract class ActivityManager<R extends XmlRes, S extends XmlRes> {
    public abstract SystemService<S> createResult(R r);

    public final Status resolveStatus(Status status) {
        return status;
    }
}
