package unnamed;

import com.tools.base.utils.MMVK;

/**
 * Whether the user has accepted the user agreement and privacy policy.
 */
public class AgreementConfig {

    private static final String KEY_AGREED = "PRIVACY_AGREED";

    public static boolean isAgreed() {
        return MMVK.INSTANCE.getBoolean(KEY_AGREED);
    }

    public static void setAgreed(boolean agreed) {
        MMVK.INSTANCE.putBoolean(KEY_AGREED, agreed);
    }
}
