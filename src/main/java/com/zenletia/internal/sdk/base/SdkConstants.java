/*
 * Holds one constant, read once when the class loads; setting zenletia.api.url before that
 * replaces the default.
 */
package com.zenletia.internal.sdk.base;

public final class SdkConstants {
    /**
     * The account server's address, from the system property zenletia.api.url; the default is the
     * stand-in server on this machine.
     */
    public static final String TIT_API_URL = System.getProperty("zenletia.api.url", "http://localhost:18765/api");

    private SdkConstants() {
    }
}
