/*
 * Extends the AdMob MediaView so it can be sized from a fixed width or height and a requested
 * aspect ratio. The ratio is width divided by height: when the width is exact, the height is width
 * / ratio, and when only the height is exact, the width is height * ratio. A ratio of zero or
 * less, which is the default, leaves measuring to the superclass.
 */
package com.zenletia.sdk.admob;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A {@link android.view.View} to display ads from the Google Mobile Ads SDK.
 *
 * <p>If you must put it within a view whose size depends on the content, use
 * {@link #setAspectRatio(float)} to control the MediaView's final aspect ratio.
 */
public class AdmobMediaView extends com.google.android.gms.ads.formats.MediaView {
	public AdmobMediaView(Context context) {
		super(context);
	}

	public AdmobMediaView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AdmobMediaView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Width divided by height; 0 until setAspectRatio is called, which turns the custom sizing
	 * off.
	 */
	private float aspectRatio;

	/** Returns the aspect ratio currently set on the MediaView. */
	public float getAspectRatio() {
		return aspectRatio;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (aspectRatio > 0.0F) {
			int widthMode = MeasureSpec.getMode(widthMeasureSpec);
			int heightMode = MeasureSpec.getMode(heightMeasureSpec);
			// The width is checked first, so when both dimensions are exact the height is still
			// computed from the width and the exact height is ignored.
			if (widthMode == MeasureSpec.EXACTLY) {
				// One size is fixed. Set dimensions to fill the fixed size, and scale the other
				// dimension to achieve the requested aspect ratio.
				int width = MeasureSpec.getSize(widthMeasureSpec);
				// Truncates toward zero: a width of 1080 with a ratio of 16/9 gives 607.5, stored
				// as 607.
				int height = (int) (width / aspectRatio);
				setMeasuredDimension(width, height);
			} else if (heightMode == MeasureSpec.EXACTLY) {
				// Same as above but reversed.
				int height = MeasureSpec.getSize(heightMeasureSpec);
				// For example, an exact height of 300 with a ratio of 1.5 gives a width of 450.
				int width = (int) (height * aspectRatio);
				setMeasuredDimension(width, height);
			} else {
				// Neither size is constrained, use the superclass's default behavior.
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			}
		} else {
			// No aspect ratio set. Use the superclass's default behavior.
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	/** Sets an aspect ratio to use if the MediaView must be laid out in a view with non-specific
	 * dimensions.
	 *
	 * <p>If the MediaView is unconstrained along an axis (the user can scroll the MediaView's parent
	 * in that direction), it will use the aspect ratio to determine the parent's size in order to
	 * display its content.
	 */
	public void setAspectRatio(float aspectRatio) {
		this.aspectRatio = aspectRatio;
		// The new ratio only takes effect in onMeasure, so a layout pass is requested.
		requestLayout();
	}
}
