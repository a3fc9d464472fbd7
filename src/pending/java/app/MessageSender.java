/*
 * Sends a message by wrapping its arguments in a SendMessageCall and returning what the client's
 * enqueue gives back.
 */
package app;

public final class MessageSender implements MessagingApi {
    @Override
    public final PendingCall<CallStatus> sendMessage(final ApiClient client, final String destination, final String path, final byte[] data) {
        return client.enqueue(new SendMessageCall(this, client, destination, path, data));
    }
}
