// Stand-in for Facebook login: marker type of a login result handler.
package com.facebook;

/**
 * No methods here, unlike the real onSuccess, onCancel and onError.
 */
public interface FacebookCallback<T> {
}
