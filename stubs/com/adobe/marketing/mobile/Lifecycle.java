package com.adobe.marketing.mobile;

// Stand-in for the Lifecycle extension of the Adobe mobile SDK (com.adobe.marketing.mobile), which no package registry serves.
public final class Lifecycle {
    private Lifecycle() {
    }

    // Registers the extension with MobileCore.
    public static void IconCompatParcelizer() throws InvalidInitException {
        MobileCore.register("Lifecycle");
    }
}
