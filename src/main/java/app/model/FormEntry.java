/*
 * Presents a SignupAdapter's applicant as the key and its account metadata as the value, reading
 * both from the adapter on every call.
 */
package app.model;

import java.util.Map;

final class FormEntry implements Map.Entry {

    private SignupAdapter adapter;

    FormEntry(SignupAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object getKey() {
        return adapter.applicant;
    }

    @Override
    public Object getValue() {
        return adapter.metadata;
    }

    @Override
    public Object setValue(Object param) {
        AccountInfo it = (AccountInfo) param;
        return null;
    }

}
