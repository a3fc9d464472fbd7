/*
 * Immutable holder of an application's name, package name, permission names and first install
 * time. Every reference field is null-checked at construction and exposed through a getter.
 */
package com.meltatec.client.android.sdk.collection.collectors.application;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationMetadata {
    private final long firstInstallTime;
    private final String name;
    private final String packageName;
    /**
     * Stored as given, without a copy, so later changes the caller makes to the list show through
     * getPermissions.
     */
    private final List<String> permissions;

    public ApplicationMetadata(String name, String packageName, List<String> permissions, long firstInstallTime) {
        Intrinsics.checkNotNullParameter(name, "");
        Intrinsics.checkNotNullParameter(packageName, "");
        Intrinsics.checkNotNullParameter(permissions, "");
        this.name = name;
        this.packageName = packageName;
        this.permissions = permissions;
        this.firstInstallTime = firstInstallTime;
    }

    public final long getFirstInstallTime() {
        return this.firstInstallTime;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final List<String> getPermissions() {
        return this.permissions;
    }
}
