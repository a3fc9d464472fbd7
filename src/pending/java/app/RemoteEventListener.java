/*
 * Android IInterface declaring callbacks for data, status, peer, notification, service, request,
 * message and policy events. onRequest also receives a ReplyHandle, and onPeersChanged takes the
 * whole list of peers.
 */
package app;

public interface RemoteEventListener extends android.os.IInterface {
    void onDataChanged(final DataChangeEvent event);

    void onStatusChanged(final StatusEvent event);

    void onPeerAdded(final PeerInfo peer);

    void onNotification(final NotificationEvent event);

    void onServiceEvent(final ServiceEvent event);

    void onRequest(final MessageEvent event, final ReplyHandle handle);

    void onPeerRemoved(final PeerInfo peer);

    void onPeersChanged(final java.util.List<PeerInfo> peers);

    void onMessage(final MessageEvent event);

    void onPolicyChanged(final PolicyEvent event);
}
