/*
 * Groups a RecordSyncListener with four callback slots, Requests, Handler, Connection and Session,
 * on top of a BaseController built from an ActionEvent.
 */
package app.model;

import java.util.List;

public class HandlerHolder extends BaseController {
    public RecordSyncListener listener;
    public Requests requests;
    public Handler handler;
    public Connection connection;
    public Session session;

    public interface Requests {
        void begin();

        void send(BaseJsonEntity result);

        void sendPaged(List items, SyncState syncState, BaseJsonEntity response);
    }

    public interface Handler {
        void reset();

        void dispatch(int count, Payload payload);
    }

    public interface Connection {
        ApiContext getApiContext();
    }

    public interface Session {
        RpcProvider getRpcProvider();
    }

    /**
     * Only listener is set here. requests, handler, connection and session stay null until
     * assigned from outside.
     */
    public HandlerHolder(ActionEvent event, RecordSyncListener listener) {
        super(event);
        this.listener = listener;
    }
}
