/*
 * Wraps a TextView as a target for text values and sets each value as its text.
 */
package nativead;

import android.view.View;
import android.widget.TextView;

final class TextViewTarget implements ViewTarget<CharSequence> {
    final TextView view;

    TextViewTarget(TextView view) {
        this.view = view;
    }

    @Override
    public final View getView() {
        return view;
    }

    @Override
    public final void setValue(CharSequence value) {
        view.setText(value);
    }
}
