/*
 * Loads the bound Uri into the main image view. setUri stores the value, sets bit 1 and requests a
 * rebind. executeBindings clears the flags and reloads the image when bit 1 or the full-rebind bit
 * 2 is set. The clear-button view is only located and exposed here, with no value bound to it.
 */
package gun0912.tedimagepicker.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gun0912.tedimagepicker.BR;
import gun0912.tedimagepicker.R;

public class UriImageBindingImpl extends UriImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The clear button is found by id into slot 2, while the image comes from its binding tag
        // into slot 1 and the root into slot 0.
        sViewsWithIds.put(R.id.iv_clear, 2);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long pendingFlags = -1L;

    public UriImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds));
    }

    private UriImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
        );
        // Only the tag-mapped image and root have their tags cleared.
        this.ivImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means full rebind; it is combined with bit 1 in mask 3 below.
            pendingFlags = 2L;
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
    public void setUri(Uri uri) {
        this.uri = uri;
        synchronized(this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.uri);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.uri == variableId) {
            // A value of another type here throws ClassCastException, while null is accepted and
            // stored.
            setUri((Uri) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        Uri uri = this.uri;

        // Either a new Uri or a full rebind reloads the image, and a null Uri is passed to
        // loadImage as is.
        if ((dirtyFlags & 3L) != 0) {
            DataBindingAdapter.loadImage(this.ivImage, uri);
        }
    }
}
