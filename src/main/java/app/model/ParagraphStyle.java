/*
 * Looks up this app's installer package name on first use and caches it under the instance lock. A
 * missing name is stored as an empty string, so the package manager is asked only once.
 */
package app.model;

import android.content.Context;

public final class ParagraphStyle {
	private String installerPackageName;

	ParagraphStyle() {
	}

	public final String getInstallerPackageName(Context context) {
		String str;
		synchronized (this) {
			if (this.installerPackageName == null) {
				String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
				this.installerPackageName = installerPackageName == null ? "" : installerPackageName;
			}
			// The empty-string marker maps back to null for callers.
			str = "".equals(this.installerPackageName) ? null : this.installerPackageName;
		}
		return str;
	}
}
