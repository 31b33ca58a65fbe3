// Stand-in for Twitter Kit: the SDK's logger type.
package com.twitter.sdk.android.core;

public interface Logger {
}
