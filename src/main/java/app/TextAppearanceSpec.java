/*
 * Reads a text appearance style resource into fields once, in the constructor, then builds a
 * Typeface on demand in createTypeface. The loaded flag and typeface field are public so that a
 * font callback can fill them in after an asynchronous load. createTypeface prefers the named font
 * family and otherwise falls back to a generic family chosen by typefaceIndex, applying textStyle
 * in both cases.
 */
package app;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;

import app.model.Styleables;

public class TextAppearanceSpec
{
  public final float textSize;
  public final ColorStateList textColor;
  private ColorStateList textColorHint;
  private ColorStateList textColorLink;
  public final int textStyle;
  private int typefaceIndex;
  private boolean textAllCaps;
  public final ColorStateList shadowColor;
  public final float shadowDx;
  public final float shadowDy;
  public final float shadowRadius;
  public final String fontFamily;
  public final int fontFamilyId;
  public boolean loaded = false;
  public Typeface typeface;

  public TextAppearanceSpec(Context context, int styleResId)
  {
    TypedArray typedArray = context.obtainStyledAttributes(styleResId, Styleables.Text.APPEARANCE);
    this.textSize = typedArray.getDimension(0, 0);
    this.textColor = CommonUtils.getColorStateList(context, typedArray, 3);
    this.textColorHint = CommonUtils.getColorStateList(context, typedArray, 4);
    this.textColorLink = CommonUtils.getColorStateList(context, typedArray, 5);
    this.textStyle = typedArray.getInt(2, 0);
    // Defaults to 1, so a style without this attribute resolves to sans serif in createTypeface.
    this.typefaceIndex = typedArray.getInt(1, 1);
    // the font family is read from index 12 when set, otherwise from index 10
    int fontIndex = 12;
    if (!typedArray.hasValue(12))
      fontIndex = 10;
    this.fontFamilyId = typedArray.getResourceId(fontIndex, 0);
    this.fontFamily = typedArray.getString(fontIndex);
    this.textAllCaps = typedArray.getBoolean(14, false);
    this.shadowColor = CommonUtils.getColorStateList(context, typedArray, 6);
    this.shadowDx = typedArray.getFloat(7, 0.0F);
    this.shadowDy = typedArray.getFloat(8, 0.0F);
    this.shadowRadius = typedArray.getFloat(9, 0.0F);
    // Recycling hands the array back to the system, so every read has to happen before this call.
    typedArray.recycle();
  }

  public final void createTypeface()
  {
    if ((this.typeface == null) && (this.fontFamily != null))
      this.typeface = Typeface.create(this.fontFamily, this.textStyle);
    // Reached when no typeface was set earlier and there is either no family name or creation from
    // it gave null. For example, typefaceIndex 3 gives MONOSPACE, while 0 or 4 gives DEFAULT.
    if (this.typeface == null)
    {
      switch (this.typefaceIndex)
      {
      case 1:
        this.typeface = Typeface.SANS_SERIF;
        break;
      case 2:
        this.typeface = Typeface.SERIF;
        break;
      case 3:
        this.typeface = Typeface.MONOSPACE;
        break;
      default:
        this.typeface = Typeface.DEFAULT;
      }
      this.typeface = Typeface.create(this.typeface, this.textStyle);
    }
  }
}
