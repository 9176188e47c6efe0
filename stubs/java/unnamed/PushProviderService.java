/*
 * Stand-in for the push SDK's provider, route "/push/provider/PushProviderService". There is no
 * push service to register with, so init does nothing.
 */
package unnamed;

import android.content.Context;

public class PushProviderService implements PushProvider {
    @Override
    public void init(Context context) {
    }
}
