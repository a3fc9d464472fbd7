package com.meltatec.client.android.sdk.backend.communication.messaging;

import com.meltatec.client.android.sdk.backend.communication.ITransmissionResultListener;
import com.meltatec.client.android.sdk.backend.communication.ServerSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A message to the WUP server: a JSON object with the session fields, plus the parameters the
 * subclass sets.
 */
public abstract class WupMessage extends Message {
    private final JSONObject params = new JSONObject();

    public WupMessage(long requestID, String platform, String muid, String contextName, ServerSession serverSession,
            String csid, ITransmissionResultListener resultHandler) {
        super(resultHandler);
        setParam$sdk_2_22_0_508_release("requestId", requestID);
        setParam$sdk_2_22_0_508_release("ds", platform);
        setParam$sdk_2_22_0_508_release("muid", muid);
        setParam$sdk_2_22_0_508_release("context_name", contextName);
        setParam$sdk_2_22_0_508_release("cdsnum", serverSession == null ? null : serverSession.getSid());
        setParam$sdk_2_22_0_508_release("csid", csid);
    }

    public final void setParam$sdk_2_22_0_508_release(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Whether the server is asked to send its configuration with the answer.
     */
    public boolean getSetServerStateParameters() {
        return false;
    }

    @Override
    public final String getFormatted() {
        return params.toString();
    }
}
