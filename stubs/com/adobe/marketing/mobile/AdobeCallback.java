package com.adobe.marketing.mobile;

// Stand-in for AdobeCallback of the Adobe mobile SDK (com.adobe.marketing.mobile), which no package registry serves.
public interface AdobeCallback<T> {
    void call(T value);
}
