package app.model;

import static java.lang.Math.ceil;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Layout.Alignment;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.annotation.NonNull;

/**
 * A Drawable that renders text, styled by the theme's text appearance.
 */
public final class TextDrawable extends Drawable {
    /**
     * The order matters: the constructor's switch uses positions 0-3 in this array, because
     * getIndex returns positions, not attribute ids.
     */
    private static final int[] TEXT_ATTRS  = {
            android.R.attr.textSize,
            android.R.attr.typeface,
            android.R.attr.textStyle,
            android.R.attr.textColor
    };
    
    private static final int[] TEXT_APPEARANCE_ATTRS = {
            android.R.attr.textAppearance
    };
    
    /** The text rendered by this Drawable. */
    CharSequence text = "";

    /** Paint for drawing the text. */
    TextPaint textPaint;

    /** Layout for placing the text. */
    private StaticLayout staticLayout;

    /** Path to draw the text along; when set, no layout is used. */
    private Path textPath;

    /** Alignment of the text layout. */
    private Alignment alignment = Alignment.ALIGN_NORMAL;

    /** helper variable to cache the text bounds */
    private Rect textBounds;

    /** Vertical offset added when drawing the text. */
    int baseline;

    /** The text color. */
    ColorStateList textColor;

    Resources resources;

    /**
     * Creates a new empty drawable, styled by the theme's text appearance.
     * @param context
     */
    public TextDrawable(Context context){
        resources = context.getResources();
        textBounds = new Rect();
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        //IMPORTANT, set scaled density so that sizing happens properly!
        textPaint.density = resources.getDisplayMetrics().density;
        textPaint.setDither(true);

        //Get data based on if textAppearance was set
        Theme theme = context.getTheme();
        TypedArray textAppearance = theme.obtainStyledAttributes(TEXT_APPEARANCE_ATTRS);
        // -1 means the theme sets no textAppearance. In that case every default below is kept.
        int ap = textAppearance.getResourceId(0, -1);
        textAppearance.recycle();
        
        TypedArray textAttributes = 
        		(ap != -1) ?
                		context.obtainStyledAttributes(ap, TEXT_ATTRS)
                		: null;
        
        // This is in pixels, since setTextSize and getDimensionPixelSize both work in pixels.
        int textSize = 15; //defaults to 15
        int typeface = -1; //-1 = unspecified
        int textStyle = -1; //-1 = unspecified
        ColorStateList textColor = null;

        //set data from the attributes, if they exist
        if (textAttributes != null) {
            for (int i = 0; i < textAttributes.getIndexCount(); i++) {
                int attr = textAttributes.getIndex(i);

                switch (attr) {
                    case 0:
                        textSize = textAttributes.getDimensionPixelSize(attr, textSize);
                        break;
                    case 1:
                        typeface = textAttributes.getInt(attr, typeface);
                        break;
                    case 2:
                        textStyle = textAttributes.getInt(attr, textStyle);
                        break;
                    case 3:
                        textColor = textAttributes.getColorStateList(attr);
                        break;
                }
            }
            textAttributes.recycle();
        }
        // The black fallback keeps textColor non-null, which isStateful and updateTextColor depend
        // on.
        this.textColor = textColor != null ? textColor : ColorStateList.valueOf(Color.BLACK);
        updateTextColor(getState());

        //by default, set the textSize
        if (textSize != textPaint.getTextSize()) {
            textPaint.setTextSize(textSize);
            updateLayout();
        }

        //by default, don't set a typeface
        Typeface tf = null;

            // Any value other than 1-3, including -1, leaves tf null, so the paint keeps its
            // default typeface.
            switch (typeface) {
                case 1:
                    tf = Typeface.SANS_SERIF;
                    break;
                case 2:
                    tf = Typeface.SERIF;
                    break;
                case 3:
                    tf = Typeface.MONOSPACE;
            }
        
        //try setting the style
        if (textStyle > 0) {
            if (tf == null) {
                tf = Typeface.defaultFromStyle(textStyle);
            } else {
                tf = Typeface.create(tf, textStyle);
            }

            if (textPaint.getTypeface() != tf) {
                textPaint.setTypeface(tf);
                updateLayout();
            }

            int typefaceStyle = tf != null ? tf.getStyle() : 0;
            // Style bits the typeface cannot supply are faked. For example, textStyle 3
            // (BOLD|ITALIC) on a typeface whose style is 1 gives need 2, so only the -0.25 skew is
            // applied.
            int need = textStyle & ~typefaceStyle;
            textPaint.setFakeBoldText((need & Typeface.BOLD) != 0);
            textPaint.setTextSkewX((need & Typeface.ITALIC) != 0 ? -0.25f : 0f);
        } else {
            textPaint.setFakeBoldText(false);
            textPaint.setTextSkewX(0);
            if (textPaint.getTypeface() != tf) {
                textPaint.setTypeface(tf);
                updateLayout();
            }
        }
    }

    /**
     * Rebuilds the internal layout and bounds, then invalidates the drawable.
     */
    final void updateLayout() {
        if (textPath != null) {
            // No need for a layout when drawing on path.
            staticLayout = null;
            textBounds.setEmpty();
        } else {
            // Rounding up keeps a fractional width from wrapping a single line. For example, 120.3
            // px becomes a 121 px layout.
            final double desiredWidth = ceil(Layout.getDesiredWidth(text, textPaint));
            staticLayout = new StaticLayout(text, textPaint, (int) desiredWidth,
                    alignment, 1.0f, 0.0f, false);

            // Intrinsic size follows the layout until setBounds replaces it.
            textBounds.set(0, 0, staticLayout.getWidth(), staticLayout.getHeight());
        }
        invalidateSelf();
    }

    /**
     * Update the text color to some color state, returning whether the color
     * changed.
     *
     * @param drawableState the state for colors
     * @return true if color changed
     */
    final boolean updateTextColor(int[] drawableState) {
        // White is only used when the state list has no match for drawableState.
        int newColor = textColor.getColorForState(drawableState, Color.WHITE);
        if (textPaint.getColor() != newColor) {
            textPaint.setColor(newColor);
            return true;
        }
        return false;
    }

    @Override
    protected final void onBoundsChange(@NonNull Rect bounds) {
        // From here on, the intrinsic width and height report the assigned bounds, not the
        // measured text.
        textBounds.set(bounds);
    }

    @Override
    public final boolean isStateful() {
        return textColor.isStateful();
    }

    @Override
    protected final boolean onStateChange(int[] state) {
        return updateTextColor(state);
    }

    @Override
    public final int getIntrinsicHeight() {
        // -1 tells callers this drawable has no intrinsic height.
        return textBounds.isEmpty() ? -1 : textBounds.bottom - textBounds.top;
    }

    @Override
    public final int getIntrinsicWidth() {
        return textBounds.isEmpty() ? -1 : textBounds.right - textBounds.left;
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        final Rect bounds = getBounds();

        // Save/restore keeps the translate from leaking into later drawing on the same canvas.
        final int saveCount = canvas.save();
        // baseline shifts the text down from the top of the bounds.
        canvas.translate(bounds.left, bounds.top + baseline);
        if (textPath == null) {
            // Without a path, this relies on updateLayout having built staticLayout at least once.
            staticLayout.draw(canvas);
        } else {
            canvas.drawTextOnPath(text.toString(), textPath, 0.0f, 0.0f, textPaint);
        }
        canvas.restoreToCount(saveCount);
    }

    @Override
    public final void setAlpha(int alpha) {
        if (textPaint.getAlpha() != alpha) {
            textPaint.setAlpha(alpha);
        }
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        if (textPaint.getColorFilter() != colorFilter) {
            textPaint.setColorFilter(colorFilter);
        }
    }
}
