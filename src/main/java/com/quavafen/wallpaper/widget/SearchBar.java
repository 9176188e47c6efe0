/*
 * A search header that inflates layout_search_bar and connects the back button, clear button,
 * search button and keyboard search action to an optional OnSearchListener. A search passes the
 * trimmed text with a type, 1 from the button and 2 from the keyboard, and blank text never
 * reaches the listener. A TextWatcher shows the clear button only while the field has text. Each
 * click handler ends by recording the click with Sensors analytics.
 */
package com.quavafen.wallpaper.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.base.utils.InputUtils;
import com.quavafen.wallpaper.R;

import org.jetbrains.annotations.NotNull;

public class SearchBar extends FrameLayout implements TextView.OnEditorActionListener {
    /**
     * Public, so callers can read or edit the field directly. Changes made that way still go
     * through the TextWatcher.
     */
    public EditText searchEdit;
    private ImageView backView;
    private ImageView clearView;
    private TextView searchView;
    private SearchBar.OnSearchListener listener;

    /**
     * Every constructor calls initView, so the views and listeners exist no matter how the bar is
     * created.
     */
    public SearchBar(@NonNull @NotNull Context context) {
        super(context);
        initView(context);
    }

    public SearchBar(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchBar(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.layout_search_bar, this);
        backView = findViewById(R.id.iv_back);
        clearView = findViewById(R.id.iv_search_clear);
        searchEdit = findViewById(R.id.ed_search);
        searchView = findViewById(R.id.tv_search);
        searchEdit.setOnEditorActionListener(this);
        backView.setOnClickListener(this::onBackClick);
        searchView.setOnClickListener(this::onSearchClick);
        // The lambda holds on to the context that was passed to the constructor and uses it later
        // when clearing.
        clearView.setOnClickListener(v -> onClearClick(context, v));
        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check uses the untrimmed length. "" hides the clear button, while "  " shows
                // it even though a search with that text is ignored.
                if (s.toString().length() == 0) {
                    clearView.setVisibility(GONE);
                } else {
                    clearView.setVisibility(VISIBLE);
                }
            }
        });
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        if (listener != null) {
            listener.onBack();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSearchClick(View v) {
        // Blank text does nothing but track the click.
        if (searchEdit.getText().toString().trim().length() == 0) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (listener != null) {
            // For example, "  cat " is sent as "cat" with type 1.
            listener.onSearch(searchEdit.getText().toString().trim(), 1);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onClearClick(Context context, View v) {
        // Setting the text to empty fires afterTextChanged, which hides the clear button before
        // onClear is called.
        searchEdit.setText("");
        InputUtils.refreshInput(context, searchEdit);
        if (listener != null) {
            listener.onClear();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setListener(OnSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The string must not be null, because length() is called on it. Putting the selection at the
     * end places the cursor after the text.
     */
    public void setSearchText(String string) {
        searchEdit.setText(string);
        searchEdit.setSelection(string.length());
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled. Returning false on other actions or blank
        // text leaves them to the default IME behaviour.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (searchEdit.getText().toString().trim().length() == 0) {
                return false;
            }
            if (listener != null) {
                listener.onSearch(searchEdit.getText().toString().trim(), 2);
            }
            // Returning true consumes the action, so the IME does not handle it again.
            return true;
        }
        return false;
    }

    /**
     * onSearch receives the trimmed, non-blank text. type is 1 when the search button is tapped
     * and 2 when the keyboard search action is used.
     */
    public interface OnSearchListener {
        void onBack();

        void onSearch(String text, int type);

        void onClear();
    }

}
