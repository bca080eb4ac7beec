/*
 * Declares the state of a media thumbnail cell: its Media, selection flag and number, select type,
 * duration text and a zoom switch. It also gives public handles on the image and zoom-out views.
 * Subclasses implement each setter to store the value and schedule a view update.
 */
package gun0912.tedimagepicker.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import gun0912.tedimagepicker.builder.type.SelectType;
import gun0912.tedimagepicker.model.Media;

public abstract class ThumbnailItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final FrameLayout viewZoomOut;

    /**
     * These fields are protected so the subclass reads them directly during a binding pass.
     */
    protected boolean isSelected;
    protected SelectType selectType;
    protected String duration;
    protected int selectedNumber;
    protected Media media;
    protected boolean showZoom;

    protected ThumbnailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView ivImage, FrameLayout viewZoomOut) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.viewZoomOut = viewZoomOut;
    }

    public abstract void setIsSelected(boolean isSelected);
    /**
     * Returns the last value passed to setIsSelected, or false before any call.
     */
    public boolean getIsSelected() {
        return isSelected;
    }
    public abstract void setSelectType(SelectType selectType);
    public abstract void setDuration(String duration);
    public abstract void setSelectedNumber(int selectedNumber);
    public abstract void setMedia(Media media);
    public abstract void setShowZoom(boolean showZoom);
}
