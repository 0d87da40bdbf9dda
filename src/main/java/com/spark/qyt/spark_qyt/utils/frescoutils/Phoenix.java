package com.spark.qyt.spark_qyt.utils.frescoutils;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Loads an image into a Fresco SimpleDraweeView: Phoenix.with(view).load(urlOrResId).
 * Fresco must be initialised (by the App) before use.
 */
public class Phoenix {

    private final SimpleDraweeView view;

    private Phoenix(SimpleDraweeView view) {
        this.view = view;
    }

    public static Phoenix with(SimpleDraweeView view) {
        return new Phoenix(view);
    }

    /**
     * Loads the image at url; a null url clears the view to its placeholder.
     */
    public void load(String url) {
        view.setImageURI(url);
    }

    /**
     * Loads a drawable or mipmap resource of the app.
     */
    public void load(int resId) {
        view.setImageURI(UriUtil.getUriForResourceId(resId));
    }
}
