/*
 * Binds the scroller layout, a constraint layout root with five child views found by id, and holds
 * no variables. The constructor maps six views, passes five of them to ScrollerBinding in its
 * parameter order and schedules one pass, which only clears pendingFlags.
 */
package gun0912.tedimagepicker.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gun0912.tedimagepicker.R;

public class ScrollerBindingImpl extends ScrollerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id goes to a fixed slot of the six-slot array from mapBindings, with the root in
        // slot 0. The constructor reads these same slot numbers, so changing one side alone would
        // cast the wrong view.
        sViewsWithIds.put(R.id.view_scroller, 1);
        sViewsWithIds.put(R.id.iv_scroller_bg, 2);
        sViewsWithIds.put(R.id.iv_scroller_indicator, 3);
        sViewsWithIds.put(R.id.view_bubble, 4);
        sViewsWithIds.put(R.id.tv_bubble, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long pendingFlags = -1L;

    public ScrollerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes,
                sViewsWithIds));
    }

    private ScrollerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order (background, indicator, bubble text, bubble frame,
        // scroller frame), so the slots are read as 2, 3, 5, 4, 1 rather than in sequence.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[5]
                , (FrameLayout) bindings[4]
                , (FrameLayout) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 1 stands for a full pass, and no setter exists to set any other.
            pendingFlags = 1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
    }

}
