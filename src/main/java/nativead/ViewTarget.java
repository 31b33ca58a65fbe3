/*
 * Pairs a view with a way to set one typed value on it.
 */
package nativead;

import android.view.View;

public interface ViewTarget<T> {
	View getView();
	void setValue(T value);
}
