/*
 * Builds custom toast views from one layout, optionally with an icon, and shows them through
 * ToastHelper, using the application context for inflation.
 */
package com.quavafen.wallpaper.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavafen.base.utils.ToastHelper;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.application.YourApplication;

public class ToastUtils {

    static {
        // Runs once, on the first use of this class, and centres toasts shifted up by the
        // base_dp_100 dimension. The application instance must already exist at that point.
        ToastHelper.setGravity(Gravity.CENTER, 0, -(int)YourApplication.getApplication().getResources().getDimension(R.dimen.base_dp_100));
    }

    public static void showWarningToast(String info){
        showIconToast(info,R.drawable.toast_warn);
    }

    public static void showLoadingToast(String info){
        showIconToast(info,R.drawable.toast_loading);
    }

    /**
     * The icon view is left untouched, so it keeps the layout's default visibility.
     */
    public static void showPlainToast(String info){
        LayoutInflater inflater = (LayoutInflater) YourApplication.getApplication().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.widget_toast, null);
        TextView textView = view.findViewById(R.id.tv_msg);
        textView.setText(info);
        ToastHelper.showView(view);
    }

    /**
     * Each call inflates a new view, makes the icon visible and sets the given drawable before
     * showing it.
     */
    public static void showIconToast(String info,int drawableId){
        LayoutInflater inflater = (LayoutInflater) YourApplication.getApplication().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.widget_toast, null);
        ImageView imageView = view.findViewById(R.id.iv_icon);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(drawableId);

        TextView textView = view.findViewById(R.id.tv_msg);

        textView.setText(info);

        ToastHelper.showView(view);
    }

    public static void showSuccessToast(String info){
        showIconToast(info,R.drawable.toast_success);

    }

}
