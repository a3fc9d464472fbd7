package app.model;

/**
 * Interface combining two parent interfaces, adding one reset method.
 */
public interface WebViewMethodCalledOnWrongThreadViolation
  extends GenericInflater, DialogPreference
{
  public abstract void reset();
}
