package app.model;

public final class WebMessagePort
{
  public static final Object ComponentActivity$2 = new Object();
  public static int read = 0;
  public static int RemoteActionCompatParcelizer = 0;
  public static int write = 0;
  
  public static void IconCompatParcelizer(int[] paramArrayOfInt)
  {
    int i = 0;
    // Swaps in place; the middle element of an odd length stays put, and lengths 0 and 1 are
    // unchanged.
    while (i < paramArrayOfInt.length / 2)
    {
      int j = paramArrayOfInt[i];
      paramArrayOfInt[i] = paramArrayOfInt[(paramArrayOfInt.length - i - 1)];
      paramArrayOfInt[(paramArrayOfInt.length - i - 1)] = j;
      i += 1;
    }
  }
  
  // Mixes the four bytes of the input through the four lookup tables.
  public static int read(int paramInt)
  {
    RenderProcessGoneDetail localRenderProcessGoneDetail = RenderProcessGoneDetail.instance;
    // The unsigned shift by 24 already yields 0-255, so it needs no mask. Since + binds tighter
    // than ^, this is ((t0 + t1) ^ t2) + t3.
    return (localRenderProcessGoneDetail.tables[0][(paramInt >>> 24)] + localRenderProcessGoneDetail.tables[1][(paramInt >>> 16 & 0xFF)] ^ localRenderProcessGoneDetail.tables[2][(paramInt >>> 8 & 0xFF)]) + localRenderProcessGoneDetail.tables[3][(paramInt & 0xFF)];
  }
}
