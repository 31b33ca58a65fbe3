/*
 * Lets AdContainer get the view of whatever ad it shows.
 */
package sdk.ads.mediation.core;

import android.view.View;

/**
 * An ad shown as a view inside an AdContainer.
 */
public interface AdView {
    View getView();
}
