package app.model;

import android.app.Service;

public abstract class BundleService extends Service {
}
