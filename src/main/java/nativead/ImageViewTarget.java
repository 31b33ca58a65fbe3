/*
 * Wraps an ImageView as a target for drawable values and sets each value as the image.
 */
package nativead;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

final class ImageViewTarget implements ViewTarget<Drawable> {
    final ImageView view;

    ImageViewTarget(ImageView view) {
        this.view = view;
    }

    @Override
    public final View getView() {
        return view;
    }

    @Override
    public final void setValue(Drawable value) {
        view.setImageDrawable(value);
    }
}
