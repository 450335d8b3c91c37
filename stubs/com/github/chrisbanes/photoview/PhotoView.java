// Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview): the served 1.2.4 view plus getAttacher().
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoView extends uk.co.senab.photoview.PhotoView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns the uk.co.senab attacher, not PhotoView 2.x's own PhotoViewAttacher class.
     */
    public PhotoViewAttacher getAttacher() {
        return (PhotoViewAttacher) getIPhotoViewImplementation();
    }
}
