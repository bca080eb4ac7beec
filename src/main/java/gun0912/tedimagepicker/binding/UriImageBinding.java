/*
 * Declares a layout binding with a clear-button image and a main image, plus a Uri variable that
 * subclasses store and render through setUri.
 */
package gun0912.tedimagepicker.binding;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UriImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final ImageView ivImage;

    /**
     * Holds the last Uri set, which may be null.
     */
    protected Uri uri;

    protected UriImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView ivClear, ImageView ivImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClear = ivClear;
        this.ivImage = ivImage;
    }

    public abstract void setUri(Uri uri);
}
