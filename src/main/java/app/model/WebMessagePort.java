/*
 * Static shared counters with an array reverser and a four-table byte lookup mixer.
 */
package app.model;

public final class WebMessagePort
{
  public static final Object ComponentActivity$2 = new Object();
  public static int read = 0;
  public static int RemoteActionCompatParcelizer = 0;
  public static int write = 0;
  
  /**
   * Swaps elements from both ends toward the middle, so {1, 2, 3} becomes {3, 2, 1} and a middle
   * element stays put.
   */
  public static void IconCompatParcelizer(int[] array)
  {
    int i = 0;
    while (i < array.length / 2)
    {
      int j = array[i];
      array[i] = array[(array.length - i - 1)];
      array[(array.length - i - 1)] = j;
      i += 1;
    }
  }
  
  // Mixes the four bytes of the input through the four lookup tables.
  public static int read(int value)
  {
    RenderProcessGoneDetail lookup = RenderProcessGoneDetail.instance;
    // The unsigned shift by 24 already yields 0 to 255, so only the lower three bytes need
    // masking.
    return (lookup.tables[0][(value >>> 24)] + lookup.tables[1][(value >>> 16 & 0xFF)] ^ lookup.tables[2][(value >>> 8 & 0xFF)]) + lookup.tables[3][(value & 0xFF)];
  }
}
