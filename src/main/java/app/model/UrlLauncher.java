/*
 * Single-method interface taking a URL string and returning a boolean.
 */
package app.model;

public interface UrlLauncher {

    boolean openUrl(String url);
}
