package com.adobe.marketing.mobile;

// Stand-in for InvalidInitException of the Adobe mobile SDK (com.adobe.marketing.mobile), which no package registry
// serves: thrown when an extension is registered before the SDK has its application.
public class InvalidInitException extends Exception {
}
