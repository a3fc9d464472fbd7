/*
 * Builds a StaticLayout from text, a paint and a width. The caller sets the public fields for
 * alignment, line limit, ellipsis, direction and padding before calling build. On API 23 and
 * later, build uses the platform StaticLayout.Builder. On older versions it looks up the hidden
 * thirteen-argument StaticLayout constructor once and caches it, with a text-direction object, in
 * static fields shared by every instance. Any failure inside build leaves it unchecked, and
 * reflective failures are wrapped in StaticLayoutException first.
 */
package app.model;

import android.os.Build;
import android.text.Layout.Alignment;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import java.lang.reflect.Constructor;

public final class PersistentDataBlockManager {
    /**
     * Shared by all instances and only trusted once reflectionInitialized is true.
     */
    private static Constructor<StaticLayout> constructor;
    private static boolean reflectionInitialized;
    /**
     * Chosen on the first reflective build; later builds reuse it whatever their own rtl value is.
     */
    private static Object textDirection;
    public Alignment alignment;
    private final int width;
    private final TextPaint paint;
    private int start;
    private int end;
    public TruncateAt ellipsize;
    public int maxLines;
    private CharSequence text;
    public boolean rtl;
    public boolean includePad;

    /**
     * Defaults lay out the whole text with normal alignment, no line limit, padding included and
     * no ellipsis mode.
     */
    public PersistentDataBlockManager(CharSequence source, TextPaint paint,
                          int width) {
        this.text = source;
        this.paint = paint;
        this.width = width;
        this.start = 0;
        this.end = source.length();
        this.alignment = Alignment.ALIGN_NORMAL;
        this.maxLines = Integer.MAX_VALUE;
        this.includePad = true;
        this.ellipsize = null;
    }

    public static class StaticLayoutException extends Exception {
        StaticLayoutException(Throwable cause) {
            super(describe(cause), cause);
        }

        private static String describe(Throwable t) {
            return "Error thrown initializing StaticLayout " + t.getMessage();
        }
    }

    public final StaticLayout build() {
        try {
            if (text == null) {
                text = "";
            }

            // A negative width is clamped, so -5 becomes 0 rather than reaching the layout code.
            int paintWidth = Math.max(0, width);
            CharSequence text = this.text;

            // Only single-line layouts are shortened up front, so the layout then sees text that
            // already fits paintWidth.
            if (maxLines == 1) {
                text = TextUtils.ellipsize(this.text, paint, paintWidth,
                        ellipsize);
            }

            // Because end is a field, the clamp persists: a 20-character text ellipsized to 12
            // characters leaves end at 12 for this build and any later one.
            end = Math.min(text.length(), end);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Alignment alignment = this.alignment;
                if (rtl && maxLines == 1) {
                    // Single-line RTL text is aligned to the opposite side for this build only.
                    alignment = Alignment.ALIGN_OPPOSITE;
                }
                StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0,
                        end, paint, paintWidth);
                builder.setAlignment(alignment);
                builder.setIncludePad(includePad);
                builder.setTextDirection(rtl ? TextDirectionHeuristics.RTL
                        : TextDirectionHeuristics.LTR);
                if (ellipsize != null) {
                    builder.setEllipsize(ellipsize);
                }
                builder.setMaxLines(maxLines);
                return builder.build();
            }

            // Older platforms: reach the hidden StaticLayout constructor through reflection
            if (!reflectionInitialized) {
                try {
                    boolean isRtl = rtl
                            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

                    Class<?> textDirHeuristicClass;

                    // From API 18 the direction types can be referenced directly; below that they
                    // are loaded by name and the constant is read reflectively.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        textDirHeuristicClass = TextDirectionHeuristic.class;
                        textDirection = isRtl ? TextDirectionHeuristics.RTL
                                : TextDirectionHeuristics.LTR;
                    } else {
                        ClassLoader loader = PersistentDataBlockManager.class
                                .getClassLoader();
                        String which = rtl ? "RTL" : "LTR";
                        try {
                            textDirHeuristicClass = (Class<?>) ClassLoader.class
                                    .getMethod("loadClass", String.class)
                                    .invoke(loader, "android.text.TextDirectionHeuristic");
                        } catch (Throwable t) {
                            // Method.invoke wraps the loader's own error, so its cause is rethrown
                            // to surface the original failure.
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            } else {
                                throw t;
                            }
                        }
                        Class<?> textDirHeuristicsClass;
                        try {
                            textDirHeuristicsClass = (Class<?>) ClassLoader.class
                                    .getMethod("loadClass", String.class)
                                    .invoke(loader, "android.text.TextDirectionHeuristics");
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            } else {
                                throw t;
                            }
                        }
                        // Reads a static field, so the object argument to get is ignored.
                        textDirection = textDirHeuristicsClass
                                .getField(which).get(textDirHeuristicsClass);
                    }

                    // The parameter types must match the hidden constructor exactly; a mismatch
                    // throws and is wrapped in StaticLayoutException below.
                    constructor = StaticLayout.class.getDeclaredConstructor(
                            CharSequence.class, Integer.TYPE, Integer.TYPE,
                            TextPaint.class, Integer.TYPE, Alignment.class,
                            textDirHeuristicClass,
                            Float.TYPE, Float.TYPE, Boolean.TYPE,
                            TruncateAt.class, Integer.TYPE, Integer.TYPE);
                    constructor.setAccessible(true);

                    // Set only after the lookup and setAccessible both succeed, so a failed
                    // attempt is retried on the next build.
                    reflectionInitialized = true;
                } catch (Exception e) {
                    throw new StaticLayoutException(e);
                }
            }

            try {
                // Sends a missing direction through the wrapping catch below instead of passing
                // null into the constructor.
                if (textDirection == null) {
                    throw new NullPointerException();
                }
                // Arguments follow the parameter order looked up above, with a line-spacing
                // multiplier of 1.0 and no extra spacing added.
                return constructor.newInstance(
                        text, 0, end, paint, paintWidth, alignment,
                        textDirection, 1.0f, 0.0f, includePad,
                        null, paintWidth, maxLines);
            } catch (Exception e) {
                throw new StaticLayoutException(e);
            }
        } catch (Throwable t) {
            // StaticLayoutException and any other throwable leave unchecked here, so build needs
            // no throws clause.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the return type
        // exists only so callers can write throw.
        throw (T) thrown;
    }
}
