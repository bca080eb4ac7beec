/*
 * Applies a button style to a text view and an image view inside a container. Each setter stores
 * its value, sets one bit in pendingFlags and requests a rebind. executeBindings then takes and
 * clears the flags under the lock and updates only the views whose inputs changed. The
 * drawable-only switch decides between the two views, and one background resource feeds both.
 */
package gun0912.tedimagepicker.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gun0912.tedimagepicker.BR;

public class ButtonStyleBindingImpl extends ButtonStyleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @Nullable
    private final FrameLayout layoutContainer;
    @NonNull
    private final TextView tvText;
    @NonNull
    private final ImageView ivButtonDrawable;

    /**
     * Bits: 1 colour, 2 text, 4 background, 8 drawable-only, 16 everything. The starting value of
     * -1 keeps all bits set until the constructor's invalidateAll assigns 16.
     */
    private long pendingFlags = -1L;

    public ButtonStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is no id map, so mapBindings finds all three views by their binding tags:
        // container in slot 0, text in slot 1, image in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds));
    }

    private ButtonStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.layoutContainer = (FrameLayout) bindings[0];
        // Each binding tag is cleared once mapBindings has read it.
        this.layoutContainer.setTag(null);
        this.tvText = (TextView) bindings[1];
        this.tvText.setTag(null);
        this.ivButtonDrawable = (ImageView) bindings[2];
        this.ivButtonDrawable.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because 16 is part of every mask in
            // executeBindings.
            pendingFlags = 16;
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
    public void setTextColor(Integer TextColor) {
        this.textColor = TextColor;
        synchronized(this) {
            // The flag update is locked so it cannot interleave with executeBindings taking and
            // clearing the flags.
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.textColor);
        super.requestRebind();
    }
    @Override
    public void setText(String Text) {
        this.text = Text;
        synchronized(this) {
            pendingFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    @Override
    public void setBackground(Integer Background) {
        this.background = Background;
        synchronized(this) {
            pendingFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.background);
        super.requestRebind();
    }
    @Override
    public void setButtonDrawableOnly(boolean ButtonDrawableOnly) {
        this.buttonDrawableOnly = ButtonDrawableOnly;
        synchronized(this) {
            pendingFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.buttonDrawableOnly);
        super.requestRebind();
    }

    /**
     * Dispatches by BR id and returns false for any id this layout does not bind.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.textColor == variableId) {
            setTextColor((Integer) variable);
        } else if (BR.text == variableId) {
            setText((String) variable);
        } else if (BR.background == variableId) {
            setBackground((Integer) variable);
        } else if (BR.buttonDrawableOnly == variableId) {
            setButtonDrawableOnly((boolean) variable);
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
            // Reading and zeroing the flags in one locked step keeps a later setter's bit for the
            // next pass.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }

        int textColorValue = 0;
        boolean showText = false;
        Integer textColor = this.textColor;
        String text = this.text;
        Integer background = this.background;
        boolean buttonDrawableOnly = this.buttonDrawableOnly;

        // Each mask is one variable's bit plus 16. For example, setText alone leaves flags at 2,
        // which matches only 18, so just the text is updated.
        if ((dirtyFlags & 17L) != 0) {
            // safeUnbox turns a null colour into 0.
            textColorValue = safeUnbox(textColor);
        }
        if ((dirtyFlags & 24L) != 0) {
            // the text is shown only when the button is not drawable-only
            showText = !buttonDrawableOnly;
        }

        if ((18L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(tvText, text);
        }
        if ((17L & dirtyFlags) != 0) {
            tvText.setTextColor(textColorValue);
        }
        if ((24L & dirtyFlags) != 0) {
            // The text and image views get opposite visibility inputs, so the drawable-only switch
            // picks which one is shown.
            tvText.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(showText));
            ivButtonDrawable.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(buttonDrawableOnly));
        }
        if ((20L & dirtyFlags) != 0) {
            // The same resource is the text view's background and the image view's picture, so
            // both follow bit 4.
            DataBindingAdapter.setBackgroundResource(tvText, background);
            DataBindingAdapter.setImageViewResource(ivButtonDrawable, background);
        }
    }
}
