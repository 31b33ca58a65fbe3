package nativead;

import android.view.View;
import android.widget.TextView;

final class TextViewTarget implements ViewTarget {
    final TextView view;

    TextViewTarget(TextView view) {
        this.view = view;
    }

    @Override
    public final View getView() {
        return view;
    }

    @Override
    public final void setValue(Object value) {
        // A value that is not a CharSequence throws ClassCastException.
        CharSequence text = (CharSequence) value;
        view.setText(text);
    }
}
