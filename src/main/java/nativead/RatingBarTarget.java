/*
 * Wraps a RatingBar as a target for float values.
 */
package nativead;

import android.view.View;
import android.widget.RatingBar;

final class RatingBarTarget implements ViewTarget<Float> {
    final RatingBar bar;

    RatingBarTarget(RatingBar bar) {
        this.bar = bar;
    }

    @Override
    public final View getView() {
        return bar;
    }

    @Override
    public final void setValue(Float value) {
        // A null value sets the rating to 0 instead of unboxing null.
        if(value == null){
            bar.setRating(0);
        }else {
            bar.setRating(value);
        }
    }
}
