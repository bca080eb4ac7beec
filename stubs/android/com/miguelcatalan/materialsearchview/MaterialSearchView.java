/*
 * A stand-in for MaterialSearchView (com.miguelcatalan:materialsearchview), which no registry
 * serves: only the members the app calls. A search bar, hidden at first, that the menu item
 * fades in over the toolbar; typing reports the text, the keyboard's search action submits it and
 * the close button hides the bar again.
 */
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.miguelcatalan.materialsearchview.utils.AnimationUtil;

public class MaterialSearchView extends FrameLayout {
    private final EditText searchText;
    private OnQueryTextListener onQueryTextListener;
    private SearchViewListener searchViewListener;

    /**
     * Attributes reach only FrameLayout here; the library's search view also reads its own styled
     * attributes, such as hint and background, from attrs, which this stub ignores.
     */
    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout bar = new LinearLayout(context);
        ImageButton close = new ImageButton(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setBackgroundColor(Color.TRANSPARENT);
        close.setOnClickListener(v -> closeSearch());
        searchText = new EditText(context);
        searchText.setSingleLine(true);
        searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onQueryTextListener != null && getVisibility() == VISIBLE) {
                    onQueryTextListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchText.setOnEditorActionListener((v, actionId, event) -> {
            String query = searchText.getText().toString();
            if (!query.trim().isEmpty()
                    && (onQueryTextListener == null || !onQueryTextListener.onQueryTextSubmit(query))) {
                closeSearch();
            }
            return true;
        });
        bar.addView(close);
        bar.addView(searchText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(bar);
        setBackgroundColor(Color.WHITE);
        setVisibility(GONE);
    }

    /** The item's click reveals the search bar. */
    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(item -> {
            showSearch();
            return true;
        });
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        searchViewListener = listener;
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        onQueryTextListener = listener;
    }

    public void setHint(CharSequence hint) {
        searchText.setHint(hint);
    }

    /**
     * Private in this stub, while the library's showSearch and closeSearch are public for the app
     * to call.
     */
    private void showSearch() {
        if (getVisibility() == VISIBLE) {
            return;
        }
        searchText.setText(null);
        searchText.requestFocus();
        AnimationUtil.fadeInView(this, AnimationUtil.ANIMATION_DURATION_MEDIUM, new AnimationUtil.AnimationListener() {
            @Override
            public boolean onAnimationStart(View view) {
                return false;
            }

            @Override
            public boolean onAnimationEnd(View view) {
                if (searchViewListener != null) {
                    searchViewListener.onSearchViewShown();
                }
                return false;
            }

            @Override
            public boolean onAnimationCancel(View view) {
                return false;
            }
        });
    }

    private void closeSearch() {
        if (getVisibility() != VISIBLE) {
            return;
        }
        searchText.setText(null);
        searchText.clearFocus();
        setVisibility(GONE);
        if (searchViewListener != null) {
            searchViewListener.onSearchViewClosed();
        }
    }

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();
    }
}
