/*
 * Receives the result of an asynchronous font request, stores it in a TextAppearanceSpec with that
 * spec's textStyle applied, and then notifies a listener.
 */
package app;

import android.graphics.Typeface;

public final class TypefaceCallback extends FontResources.Callback
{
  private LoadListener listener;
  private TextAppearanceSpec target;

  public TypefaceCallback(TextAppearanceSpec target, LoadListener listener)
  {
    this.target = target;
    this.listener = listener;
  }

  @Override
  public final void onFontRetrieved(Typeface typeface)
  {
    this.target.typeface = Typeface.create(typeface, this.target.textStyle);
    this.target.loaded = true;
    this.listener.onFontLoaded(this.target.typeface);
  }

  @Override
  public final void onFontRequestFailed(int reason)
  {
    // loaded is set on failure too, so it marks that loading ended, not that it succeeded.
    this.target.loaded = true;
    this.listener.onFontFailed();
  }
}
