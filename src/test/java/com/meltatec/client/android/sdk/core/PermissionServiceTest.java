/*
 * Checks that PermissionService answers false until the ApplicationCache holds an application and
 * the permission is granted on that application's shadow, and true once both hold.
 */
package com.meltatec.client.android.sdk.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;

import com.meltatec.client.android.sdk.core.permissions.PermissionService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * A collector that needs a permission asks whether the app holds it; without an
 * application there is none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionServiceTest {

    @Test
    public void grantedPermissionsOnly() {
        Application application = RuntimeEnvironment.getApplication();
        ApplicationCache cache = new ApplicationCache();
        PermissionService permissionService = new PermissionService(cache);
        // With the cache still empty the answer is false, not an exception.
        assertFalse(permissionService.hasPermission(Manifest.permission.READ_PHONE_STATE));

        cache.set(application);
        // Holding the application alone is not enough, since READ_PHONE_STATE is not granted here
        // by default.
        assertFalse(permissionService.hasPermission(Manifest.permission.READ_PHONE_STATE));
        // Granting on the shadow changes the answer of the same service instance, so the
        // permission is checked on each call.
        Shadows.shadowOf(application).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertTrue(permissionService.hasPermission(Manifest.permission.READ_PHONE_STATE));
    }
}
