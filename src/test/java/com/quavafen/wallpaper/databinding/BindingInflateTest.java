/*
 * Inflates DialogNormalBinding under the app theme and checks that three binding fields are the
 * same views the root finds by id, so a renamed or removed id in the layout fails here.
 */
package com.quavafen.wallpaper.databinding;

import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.test.core.app.ApplicationProvider;

import com.quavafen.wallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void bindingInflatesItsLayoutWithTheAppWidgets() {
        // The themed wrapper lets the layout's theme attributes resolve while the app widgets
        // inflate.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme));
        DialogNormalBinding binding = DialogNormalBinding.inflate(inflater);
        assertSame(binding.dialog, binding.getRoot().findViewById(R.id.dialog));
        assertSame(binding.checkBox, binding.getRoot().findViewById(R.id.cb_check));
        assertSame(binding.tvConfirm, binding.getRoot().findViewById(R.id.tv_confirm));
    }
}
