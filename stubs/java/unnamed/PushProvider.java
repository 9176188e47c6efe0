/*
 * Stand-in for the push SDK's provider interface (its ARouter provider "IPushService", whose
 * package was lost). The app starts push with init; no push service exists here.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PushProvider extends IProvider {
    @Override
    void init(Context context);
}
