package com.meltatec.client.android.sdk.backend;

import java.util.Collection;

import app.model.Magnifier;

public final class DataItem {

    private final Collection<CollectionItem> data;
    private final String group;

    public DataItem(Collection<? extends CollectionItem> data, String group) {
        Magnifier.write(data, "");
        Magnifier.write(group, "");
        this.data = (Collection<CollectionItem>) data;
        this.group = group;
    }

    public final Collection<CollectionItem> getData() {
        return this.data;
    }

    public final String getGroup() {
        return this.group;
    }
}
