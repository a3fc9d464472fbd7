package com.adobe.marketing.mobile;

// Stand-in for LoggingMode of the Adobe mobile SDK (com.adobe.marketing.mobile), which no package registry serves.
public enum LoggingMode {
    DEBUG
}
