// Stand-in for the game's own main activity (the host's launcher); it tags itself through SdkManager.
package com.zenletia.game;

import android.app.Activity;
import android.os.Bundle;

import com.zenletia.common.sdk.SdkManager;

public class GameActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SdkManager.getInstance().attach(this);
        super.onCreate(savedInstanceState);
    }
}
