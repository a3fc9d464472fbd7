/*
 * Contract for results that expose a Play services Status.
 */
package app.model;

import com.google.android.gms.common.api.Status;

public interface XmlRes {
    Status getStatus();
}
