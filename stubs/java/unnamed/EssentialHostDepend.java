/*
 * Stand-in for the mini-app runtime's essential host-dependency contract, whose package was lost
 * (unnamed.EssentialHostDepend): what the runtime asks of its host.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tt.miniapphost.entity.InitParams;
import com.tt.option.share.OnShareListener;
import com.tt.option.share.ShareDialogListener;
import com.tt.option.share.ShareInfoModel;

import java.util.HashMap;
import java.util.List;

public interface EssentialHostDepend {
    void loadImage(Context context, LoadImageOptions options);

    boolean openLoginActivity(Activity activity, HashMap<String, Object> params);

    boolean handleActivityLoginResult(int requestCode, int resultCode, Intent data);

    boolean startImagePreviewActivity(Activity activity, String targetImageSrc, List<String> imageSrcList, int initialPos);

    InitParams getInitParams();

    boolean share(Activity activity, ShareInfoModel model, OnShareListener callback);

    boolean handleActivityShareResult(int requestCode, int resultCode, Intent data);

    void showShareDialog(Activity activity, ShareDialogListener listener);
}
