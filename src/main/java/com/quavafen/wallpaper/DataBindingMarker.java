/*
 * This empty class only carries the @BindingBuildInfo annotation.
 */
package com.quavafen.wallpaper;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingMarker {
}
