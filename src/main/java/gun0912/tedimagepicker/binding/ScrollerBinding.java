/*
 * Exposes the bubble text, bubble frame and scroller frame of the scroller layout as public
 * fields, and inflates that layout into a binding. inflate takes the default binding component and
 * delegates to inflateWithComponent, which inflates R.layout.layout_scroller and can attach it to
 * the given parent.
 */
package gun0912.tedimagepicker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gun0912.tedimagepicker.R;

public abstract class ScrollerBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvBubble;
    @NonNull
    public final FrameLayout viewBubble;
    @NonNull
    public final FrameLayout viewScroller;

    protected ScrollerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView ivScrollerBg, ImageView ivScrollerIndicator, TextView tvBubble, FrameLayout viewBubble, FrameLayout viewScroller) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBubble = tvBubble;
        this.viewBubble = viewBubble;
        this.viewScroller = viewScroller;
    }

    /**
     * When attachToRoot is true the inflated view is added to root; a null root leaves it
     * unattached.
     */
    @NonNull
    public static ScrollerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScrollerBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result's type is inferred from the return type, so the layout must map to a
        // ScrollerBinding subclass.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_scroller, root, attachToRoot, component);
    }
}
