/*
 * Singleton supplier whose get returns the current value from ParameterUtils.
 */
package app.model;

final class WebAddress
  implements NetworkMetrics
{
  static final NetworkMetrics INSTANCE = new WebAddress();
  
  @Override
  public final Object get()
  {
    DnsSdTxtRecord<Long> localDnsSdTxtRecord = WakeupStats.longSetting;
    return ParameterUtils.getCurrentValue();
  }
  
  /**
   * The private constructor leaves INSTANCE as the only instance.
   */
  private WebAddress() {}
}
