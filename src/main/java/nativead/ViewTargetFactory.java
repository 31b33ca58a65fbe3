/*
 * Static factories that wrap image, rating and text views in typed targets, so callers can use
 * ViewTarget without the package-private target classes.
 */
package nativead;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

public class ViewTargetFactory {
    public static ViewTarget<Drawable> forImageView(ImageView v) {
        return new ImageViewTarget(v);
    }

    /**
     * The rating target shows 0 for a null value.
     */
    public static ViewTarget<Float> forRatingBar(RatingBar v) {
        return new RatingBarTarget(v);
    }

    public static ViewTarget<CharSequence> forTextView(TextView v) {
        return new TextViewTarget(v);
    }
}
