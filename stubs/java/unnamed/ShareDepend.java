/*
 * Stand-in for the host's share depend, whose package was lost (unnamed.ShareDepend).
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.tt.option.share.ShareDialogListener;
import com.tt.option.share.ShareInfoModel;

public interface ShareDepend {
    boolean share(Activity activity, ShareInfoModel model, HostShareCallback callback);

    boolean handleActivityShareResult(int requestCode, int resultCode, Intent data);

    void showShareDialog(Activity activity, ShareDialogListener listener);
}
