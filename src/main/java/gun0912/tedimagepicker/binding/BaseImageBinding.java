/*
 * Base binding for layouts that expose one image view. A subclass locates the view and passes it
 * in through the constructor, and callers reach it through the public image field.
 */
package gun0912.tedimagepicker.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;

    protected BaseImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView ivImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = ivImage;
    }
}
