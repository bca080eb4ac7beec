/*
 * Renders one media thumbnail. It loads the image from the Media's Uri, dims and numbers the cell
 * when selected, shows the multi-select layout only for SelectType.MULTI, and sets the duration
 * and zoom views from their inputs. Each of the six setters sets its own bit in pendingFlags and
 * requests a rebind. executeBindings takes and clears the flags, derives values only for changed
 * inputs, then touches only the affected views.
 */
package gun0912.tedimagepicker.binding;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import gun0912.tedimagepicker.BR;
import gun0912.tedimagepicker.R;
import gun0912.tedimagepicker.builder.type.SelectType;
import gun0912.tedimagepicker.model.Media;

public class ThumbnailItemBindingImpl extends ThumbnailItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @Nullable
    private final FrameLayout layoutRoot;
    @Nullable
    private final FrameLayout layoutMulti;
    @NonNull
    private final View viewDim;
    @Nullable
    private final TextView tvSelectedNumber;
    @Nullable
    private final TextView tvDuration;

    /**
     * Bits: 1 isSelected, 2 selectType, 4 duration, 8 selectedNumber, 16 media, 32 showZoom, 64
     * all. Bits 128 to 1024 are only ever added inside executeBindings.
     */
    private long pendingFlags = -1L;

    public ThumbnailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, the seven slots come from binding tags: root 0, image 1, multi layout 2,
        // dim 3, number 4, zoom-out 5, duration 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes,
                sViewsWithIds));
    }

    private ThumbnailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (FrameLayout) bindings[5]
        );
        // The image and zoom-out views were already handed to the superclass, so their tags are
        // cleared through the inherited fields.
        this.ivImage.setTag(null);
        this.layoutRoot = (FrameLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutMulti = (FrameLayout) bindings[2];
        this.layoutMulti.setTag(null);
        this.viewDim = (View) bindings[3];
        this.viewDim.setTag(null);
        this.tvSelectedNumber = (TextView) bindings[4];
        this.tvSelectedNumber.setTag(null);
        this.tvDuration = (TextView) bindings[6];
        this.tvDuration.setTag(null);
        this.viewZoomOut.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 alone is enough, because every mask checked at the start of executeBindings
            // includes it.
            pendingFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setIsSelected(boolean IsSelected) {
        this.isSelected = IsSelected;
        synchronized(this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }
    @Override
    public void setSelectType(SelectType SelectType) {
        this.selectType = SelectType;
        synchronized(this) {
            pendingFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selectType);
        super.requestRebind();
    }
    @Override
    public void setDuration(String Duration) {
        this.duration = Duration;
        synchronized(this) {
            pendingFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.duration);
        super.requestRebind();
    }
    @Override
    public void setSelectedNumber(int SelectedNumber) {
        this.selectedNumber = SelectedNumber;
        synchronized(this) {
            // Bit 8 only reaches the label mask 73, so a new number while selected changes the
            // label without reloading the background drawable.
            pendingFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.selectedNumber);
        super.requestRebind();
    }
    @Override
    public void setMedia(Media Media) {
        this.media = Media;
        synchronized(this) {
            pendingFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.media);
        super.requestRebind();
    }
    @Override
    public void setShowZoom(boolean ShowZoom) {
        this.showZoom = ShowZoom;
        synchronized(this) {
            pendingFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.showZoom);
        super.requestRebind();
    }

    /**
     * Dispatches by BR id; any id not listed returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.isSelected == variableId) {
            setIsSelected((boolean) variable);
        } else if (BR.selectType == variableId) {
            setSelectType((SelectType) variable);
        } else if (BR.duration == variableId) {
            setDuration((String) variable);
        } else if (BR.selectedNumber == variableId) {
            setSelectedNumber((int) variable);
        } else if (BR.media == variableId) {
            setMedia((Media) variable);
        } else if (BR.showZoom == variableId) {
            setShowZoom((boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            // Flags are taken and cleared together under the lock, so a setter that runs during
            // the pass is kept for the next one.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }

        boolean isSelected = this.isSelected;
        String selectedNumberText = null;
        SelectType selectType = this.selectType;
        boolean selectedTypeMulti = false;
        String duration = this.duration;
        int selectedNumber = this.selectedNumber;
        Media media = this.media;
        boolean showZoom = this.showZoom;
        Drawable selectedNumberBackground = null;
        String stringValueOfSelectedNumber = null;
        Uri mediaUri = null;
        boolean hasDuration = false;

        // Each bit marks a changed variable; 64 forces a full rebind
        if ((dirtyFlags & 73L) != 0) {
            // When the cell is selected, 256 is added so the number is later converted to text;
            // otherwise 128 is added and no conversion happens.
            if ((dirtyFlags & 73L) != 0) {
                if (isSelected) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
            if ((dirtyFlags & 65L) != 0) {
                if (isSelected) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }
            // Only a selection change or a full rebind (mask 65) picks a new background:
            // setIsSelected(true) loads the selected drawable, false loads the unselected one.
            if ((dirtyFlags & 65L) != 0) {
                selectedNumberBackground = AppCompatResources.getDrawable(tvSelectedNumber.getContext(),
                        isSelected ? R.drawable.bg_multi_image_selected
                        : R.drawable.bg_multi_image_unselected);
            }
        }
        if ((dirtyFlags & 66L) != 0) {
            // Any type other than MULTI, including null, gives false.
            selectedTypeMulti = (selectType == SelectType.MULTI);
        }
        if ((dirtyFlags & 68L) != 0) {
            // A null duration counts as absent; any non-null string, even an empty one, counts as
            // present.
            hasDuration = duration != null;
        }
        // With a null Media the Uri stays null, and loadImage below receives null.
        if ((dirtyFlags & 80L) != 0 && media != null) {
            mediaUri = media.getUri();
        }
        if ((dirtyFlags & 256L) != 0) {
            stringValueOfSelectedNumber = String.valueOf(selectedNumber);
        }
        // Example: setSelectedNumber(3) while selected leaves flags at 8, which matches 73, so 256
        // is added, "3" is built and set as the label. While unselected, the label is set to empty
        // text instead.
        if ((dirtyFlags & 73L) != 0) {
            selectedNumberText = isSelected ? stringValueOfSelectedNumber : "";
        }

        if ((dirtyFlags & 80L) != 0) {
            DataBindingAdapter.loadImage(this.ivImage, mediaUri);
        }
        if ((66L & dirtyFlags) != 0) {
            this.layoutMulti.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(selectedTypeMulti));
        }
        if ((65L & dirtyFlags) != 0) {
            // Dim overlay visibility and the number background both follow the isSelected bit, so
            // they change together.
            this.viewDim.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(isSelected));
            ViewBindingAdapter.setBackground(this.tvSelectedNumber, selectedNumberBackground);
        }
        if ((73L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvSelectedNumber, selectedNumberText);
        }
        if ((68L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvDuration, duration);
            // Text and visibility share mask 68, so setting a null duration clears the text and
            // passes false for visibility in the same pass.
            this.tvDuration.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(hasDuration));
        }
        if ((96L & dirtyFlags) != 0) {
            // Only showZoom and full rebinds (mask 96) touch the zoom-out view.
            this.viewZoomOut.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(showZoom));
        }
    }
}
