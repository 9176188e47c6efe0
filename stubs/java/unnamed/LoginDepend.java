/*
 * Stand-in for the host's login depend, whose package was lost (unnamed.LoginDepend).
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;

public interface LoginDepend {
    boolean openLoginActivity(Activity activity, HashMap<String, Object> params);

    boolean handleActivityLoginResult(int requestCode, int resultCode, Intent data);
}
