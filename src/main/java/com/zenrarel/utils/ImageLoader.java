/*
 * Combines a memory cache with one background thread per miss: the thread downloads through
 * Utils.getBitmap, stores the bitmap and posts it to the UI thread. The cache is never trimmed, so
 * it grows with every distinct url, and two calls for the same url before the first finishes both
 * download it.
 */
package com.zenrarel.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.HashMap;

/**
 * Loads images from their url in the background and sets them on an ImageView; loaded images
 * are kept in memory. A recycled row shows the image only if its tag still names that url.
 */
public class ImageLoader {

	private final HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();
	private final Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}

	public void DisplayImage(final String url, final Activity activity, final ImageView imageView) {
		Bitmap cached;
		// The map is shared with the download threads, so every access is synchronized on it.
		synchronized (cache) {
			cached = cache.get(url);
		}
		if (cached != null) {
			// A hit is set at once, without the tag check used for downloads.
			imageView.setImageBitmap(cached);
			return;
		}
		new Thread() {
			@Override
			public void run() {
				final Bitmap bitmap = Utils.getBitmap(url, context);
				// A failed download is not cached, so the next call for that url tries again.
				if (bitmap == null)
					return;
				synchronized (cache) {
					cache.put(url, bitmap);
				}
				activity.runOnUiThread(new Runnable() {
					public void run() {
						// The caller has to set the view's tag to the url beforehand, otherwise a
						// downloaded image is never shown.
						if (url.equals(imageView.getTag()))
							imageView.setImageBitmap(bitmap);
					}
				});
			}
		}.start();
	}
}
