/*
 * Declares the bindable state of an album row: an Album, a selection flag and a media count label.
 * Concrete subclasses implement the three abstract setters to store each value and push it into
 * their views.
 */
package gun0912.tedimagepicker.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import gun0912.tedimagepicker.model.Album;

public abstract class AlbumItemBinding extends ViewDataBinding {

    protected Album album;
    protected boolean isSelected;
    protected String mediaCountText;

    protected AlbumItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMediaCountText(String mediaCountText);
    public abstract void setIsSelected(boolean isSelected);
    public abstract void setAlbum(Album album);
}
