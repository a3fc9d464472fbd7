/*
 * Answers whether the host app holds a given Android permission by comparing the status from
 * BaseDexClassLoader.ComponentActivity$2 with PackageManager.PERMISSION_GRANTED. The one-argument
 * overload first fetches the cached Application and answers false when none is cached, so a caller
 * asking before the cache is filled gets a denial rather than an exception.
 */
package com.meltatec.client.android.sdk.core.permissions;

import android.app.Application;
import android.content.pm.PackageManager;

import com.meltatec.client.android.sdk.core.ApplicationCache;

import app.model.BaseDexClassLoader;

import org.jetbrains.annotations.NotNull;

public final class PermissionService {
    private final ApplicationCache applicationCache;

    public PermissionService(@NotNull ApplicationCache applicationCache) {

        this.applicationCache = applicationCache;
    }

    public final boolean hasPermission(@NotNull String permission) {
        Application application = this.applicationCache.tryGet();
        if (application != null) {
            return this.hasPermission(permission, application);
        }
        return false;
    }

    public final boolean hasPermission(@NotNull String permission, @NotNull Application application) {
        int status = BaseDexClassLoader.ComponentActivity$2(application, permission);
        return status == PackageManager.PERMISSION_GRANTED;
    }
}
