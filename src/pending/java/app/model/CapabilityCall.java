/*
 * ClientCall subclass that passes its type upward and leaves accepted connections and Capability
 * results to subclasses.
 */
package app.model;

public abstract class CapabilityCall
  extends ClientCall
{
  public CapabilityCall(int type)
  {
    super(type);
  }
  
  public abstract boolean accepts(ClientManager.Connection<?> connection);
  
  public abstract Capability[] getResults(ClientManager.Connection<?> connection);
}
