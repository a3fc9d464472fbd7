package app.model;

public interface ConfigStore {
    String getSession();

    void setSession(String session);

    String getId();

    void setId(String id);

    String getPhone();

    void setPhone(String phone);

    boolean has(String key);

    String getString(String key);

    int getTotal(TransactionEvent event);

    int getLimit(TransactionEvent event);

    int getCount(TransactionEvent event);

    String getValue(String key);

    String getName();

    String getName(String key);
}
