/*
 * Holds the four inputs of a styled button: text colour, text, background resource and a
 * drawable-only switch. A subclass implements each setter to store the value and schedule a view
 * update.
 */
package gun0912.tedimagepicker.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonStyleBinding extends ViewDataBinding {

    protected Integer textColor;
    protected String text;
    protected Integer background;
    protected boolean buttonDrawableOnly;

    protected ButtonStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
                                 ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTextColor(Integer textColor);

    public abstract void setText(String text);

    public abstract void setBackground(Integer background);

    public abstract void setButtonDrawableOnly(boolean buttonDrawableOnly);
}
