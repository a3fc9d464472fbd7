/*
 * Holds flags, a list of EntryMessage loaders and an optional InfoMessage on the LiteMessage base.
 * One shared default instance is created and registered at class load. dispatch answers the base
 * class's numbered requests, and the getters avoid handing out null.
 */
package app;

import java.util.List;

public final class RecordMessage extends LiteMessage<RecordMessage, RecordMessageBuilder> {
    static final RecordMessage instance = new RecordMessage();
    private int flags;
    private MessageList<EntryMessage> loaders = newEmptyList();
    private InfoMessage userInfo;

    private RecordMessage() {
    }

    static {
        // Runs once at class load, after the instance field initializer above has assigned the
        // object being registered.
        registerDefaultInstance(RecordMessage.class, instance);
    }

    // Method codes: initialization check, message info, new instance, new builder, default instance.
    @Override
    protected final Object dispatch(int method, Object arg0, Object arg1) {
        // Codes start at 1, so each is shifted down by one: code 1 matches case 0.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"", "", EntryMessage.class, ""};
                return buildMessageInfo(instance, "", objects);
            case 3:
                return new RecordMessage();
            case 4:
                return new RecordMessageBuilder(null);
            case 5:
                return instance;
            default:
                return null;
        }
    }

    public final InfoMessage getUserInfo() {
        InfoMessage userInfo = this.userInfo;
        if (userInfo == null) {
            // An unset userInfo yields InfoMessage's default instead of null.
            return InfoMessage.getDefault();
        }
        return userInfo;
    }

    public final List<EntryMessage> getLoaders() {
        // Returns the stored list itself, which begins empty rather than null.
        return this.loaders;
    }
}
