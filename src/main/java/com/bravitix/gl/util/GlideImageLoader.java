/*
 * Loads images into ImageViews with Glide. getCompressOptions builds a private RequestOptions
 * subtype that also remembers a thumbnail fraction; setLocalImage applies those options and, only
 * when it recognises that subtype, adds a thumbnail request of that fraction ahead of the full
 * load.
 */
package com.bravitix.gl.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

/**
 * Avatar loading through Glide: a small thumbnail first, then the image itself.
 */
public final class GlideImageLoader {
    private static final GlideImageLoader INSTANCE = new GlideImageLoader();

    private GlideImageLoader() {
    }

    public static GlideImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Options showing {@code placeholderId} while loading and {@code errorId} on failure. The
     * thumbnail (a fraction of the full size, e.g. 0.05) is shown before the image, which is
     * loaded at {@code sizeMultiplier} of the view size (1 = full size).
     */
    public RequestOptions getCompressOptions(int placeholderId, int errorId, double thumbnail, double sizeMultiplier) {
        CompressOptions options = new CompressOptions((float) thumbnail);
        // fallback shows errorId when the url is null and dontAnimate turns off the
        // placeholder-to-image transition; options itself is returned, not the chain's result, so
        // its CompressOptions type and thumbnail reach setLocalImage.
        options.placeholder(placeholderId).error(errorId).fallback(errorId)
                .sizeMultiplier((float) sizeMultiplier).dontAnimate();
        return options;
    }

    /** Loads {@code url} (a null or empty one shows the error image) into the view. */
    public void setLocalImage(Context context, String url, ImageView view, RequestOptions options) {
        RequestBuilder<Drawable> request = Glide.with(context).load(url).apply(options);
        // Plain RequestOptions, or a thumbnail of 0 or less, load with no thumbnail.
        if (options instanceof CompressOptions && ((CompressOptions) options).thumbnail > 0) {
            request = request.thumbnail(((CompressOptions) options).thumbnail);
        }
        request.into(view);
    }

    /** RequestOptions that also carry the thumbnail fraction for setLocalImage. */
    private static final class CompressOptions extends RequestOptions {
        final float thumbnail;

        CompressOptions(float thumbnail) {
            this.thumbnail = thumbnail;
        }
    }
}
