package nl.sydatro.bankieren.unbranded;

public final class BuildConfig {
    public static final String APPLICATION_ID = "nl.demobank.demobankieren";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "demoProductionEnv";
    public static final String FLAVOR_brand = "demo";
    public static final String FLAVOR_environment = "productionEnv";
    public static final int VERSION_CODE = 137;
    public static final String VERSION_NAME = "3.49.3";

    public static final String endpoint = "https://m.demobank.example/mbp-application";

    public static final boolean show_test_features = false;

    public static final boolean tamper_check = true;

    public static final boolean block_screenshots = true;
    public static final String AdobeExperiencePlatformAppId = "YOUR_ADOBE_EXPERIENCE_PLATFORM_APP_ID";

    public static final String certificatePinningIssuerPublicKeysSsl = "sha256/WoiWRyIOVNa9ihaBciRSC7XHjliYS9VwUGOIud4PB18,sha256/K87oWBWM9UZfyddvDfoxL+8lpNyoUB2ptGtn0fv6G2Q,sha256/cGuxAXyFXFkWm61cF4HPWX8S0srS9j0aSqN0k4AP+4A,sha256/i7WTqTvh0OioIruIfFR4kMPnBqrS2rdiVPl/s2uC/CY";
    public static final String clientCertificateFilename = "";
    public static final String clientCertificatePassphrase = "";

    public static final String deviceIdentityAppName = "demomobilebanking";

    public static final String adobeAnalyticsBrand = "DEMO";

    public static final String buildNumber = "AndroidStudio";

    public static final String buildTimestamp = "Now";
}
