package com.adobe.marketing.mobile;

// Stand-in for the UserProfile extension of the Adobe mobile SDK (com.adobe.marketing.mobile), which no package registry serves.
public final class UserProfile {
    private UserProfile() {
    }

    // Registers the extension with MobileCore.
    public static void IconCompatParcelizer() throws InvalidInitException {
        MobileCore.register("UserProfile");
    }
}
