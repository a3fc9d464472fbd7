package nl.sydatro.bankieren.unbranded.service.wear;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;

import app.model.MarketingApplication;
import app.model.WearableBridgeListener;
import nl.sydatro.bankieren.unbranded.R;

/**
 * Phone side of the watch's balance request: a message on the request path is answered on the
 * sending node once the app's session hands the reply to the bridge listener.
 */
public class WearableService extends WearableListenerService {
    private static final String MESSAGE_SEPARATOR = "---";

    private String nodeId;
    private boolean payloadReady;

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        if (!getString(R.string.wear_path_prefix).equals(messageEvent.getPath())) {
            return;
        }
        nodeId = messageEvent.getSourceNodeId();
        ((MarketingApplication) getApplication()).bind(new WearableBridgeListener(new RequestHandler(this)));
    }

    /**
     * Called when the session is there; a request that no node is waiting for is dropped.
     */
    public static void update(WearableService service) {
        if (service.nodeId == null) {
            return;
        }
        service.payloadReady = true;
    }

    /**
     * Sends data and user type joined as the watch splits them, e.g. "{...}---PRIVATE".
     */
    void reply(String path, String data, String userType) {
        if (!payloadReady) {
            return;
        }
        Wearable.getMessageClient(this).sendMessage(nodeId, path, (data + MESSAGE_SEPARATOR + userType).getBytes());
        payloadReady = false;
        nodeId = null;
    }

    /**
     * One watch request: the service that answers it and the reply it builds.
     */
    public static final class RequestHandler {
        public final WearableService this$0;
        public final Reply payload;

        RequestHandler(WearableService service) {
            this.this$0 = service;
            this.payload = new Reply(service);
        }
    }

    /**
     * The answer the session gives: the account info path with its JSON, or the error path with
     * the error's identifier.
     */
    public static final class Reply {
        private final WearableService service;

        Reply(WearableService service) {
            this.service = service;
        }

        public void accountInfo(String json, String userType) {
            service.reply(service.getString(R.string.RESP_ACCOUNT_INFO), json, userType);
        }

        public void error(String errorIdentifier, String userType) {
            service.reply(service.getString(R.string.RESP_ERROR), errorIdentifier, userType);
        }

        public Reply build() {
            return this;
        }
    }
}
