/*
 * Declares setVisibility and setSubtitle with no arguments, apply for an AccountSource with a
 * flag, and handleViolation for a CleartextNetworkViolation.
 */
package app.model;

public interface RuntimePermissionPresenterService extends StyleRes.LoaderManager {

  void setVisibility();

  void setSubtitle();

  void apply(AccountSource writeItem, boolean keyData);

  void handleViolation(CleartextNetworkViolation v);
}
