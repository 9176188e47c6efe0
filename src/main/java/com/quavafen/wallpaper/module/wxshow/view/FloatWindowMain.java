/*
 * Shares one static Boolean LiveData, windowVisible, that any code can post to or observe without
 * an instance.
 */
package com.quavafen.wallpaper.module.wxshow.view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class FloatWindowMain extends ViewModel {
    public static MutableLiveData<Boolean> windowVisible = new MutableLiveData<>();

}
