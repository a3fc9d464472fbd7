/*
 * Application subclass that runs ContextInstaller.install on itself right after the base context
 * is attached.
 */
package app.model;

import android.content.Context;

public class BaseApplication extends android.app.Application {
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ContextInstaller.install(this);
    }
}
