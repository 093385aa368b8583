/*
 * Glide helpers that load an image URL into an ImageView, either plain or through a blur
 * transformation. Glide.with(imageView) ties each load to that view.
 */
package com.zenridex.trablido.ui.tools.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.BlurTransformation;

public final class ImageUtils {

    public static void loadImageUrl(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * Loads the image blurred, so that it shows no detail.
     */
    public static void loadImageUrlWithBlur(String url, ImageView imageView) {
        // Radius 25, applied after the image is scaled down with a sampling of 3.
        Glide.with(imageView).load(url).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3))).into(imageView);
    }
}
