/*
 * Drawable that paints layers held by a Mode. When mode.read is true, it draws only
 * RemoteActionCompatParcelizer. Otherwise it draws write, then IconCompatParcelizer on top if
 * ComponentActivity$2 is true. The outline follows the same choice but never uses
 * IconCompatParcelizer. Null layers are skipped, and alpha and color filter calls have no effect.
 */
package app.model;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

final class Paint extends Drawable {
	final Mode mode;

	public Paint(Mode mode) {
		this.mode = mode;
	}

	@Override
	public final void draw(Canvas canvas) {
		if (this.mode.read) {
			if (this.mode.RemoteActionCompatParcelizer != null) {
				this.mode.RemoteActionCompatParcelizer.draw(canvas);
			}
		} else {
			if (this.mode.write != null) {
				this.mode.write.draw(canvas);
			}
			if (this.mode.IconCompatParcelizer != null && this.mode.ComponentActivity$2) {
				this.mode.IconCompatParcelizer.draw(canvas);
			}
		}
	}

	@Override
	public final void getOutline(Outline outline) {
		if (this.mode.read) {
			if (this.mode.RemoteActionCompatParcelizer != null) {
				this.mode.RemoteActionCompatParcelizer.getOutline(outline);
			}
		} else if (this.mode.write != null) {
			this.mode.write.getOutline(outline);
		}
	}

	@Override
	public final int getOpacity() {
		return 0;
	}

	@Override
	public final void setAlpha(int i) {
	}

	@Override
	public final void setColorFilter(ColorFilter colorFilter) {
	}
}
