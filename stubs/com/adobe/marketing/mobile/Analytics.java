package com.adobe.marketing.mobile;

// Stand-in for the Analytics extension of the Adobe mobile SDK (com.adobe.marketing.mobile), which no package registry serves.
public final class Analytics {
    private Analytics() {
    }

    // Registers the extension with MobileCore.
    public static void RemoteActionCompatParcelizer() throws InvalidInitException {
        MobileCore.register("Analytics");
    }
}
