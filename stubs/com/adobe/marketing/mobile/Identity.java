package com.adobe.marketing.mobile;

// Stand-in for the Identity extension of the Adobe mobile SDK (com.adobe.marketing.mobile), which no package registry serves.
public final class Identity {
    private Identity() {
    }

    // Registers the extension with MobileCore.
    public static void read() throws InvalidInitException {
        MobileCore.register("Identity");
    }
}
