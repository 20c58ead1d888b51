package android.com.ali;

import android.content.Context;

/**
 * Stand-in for the vendor key holder that serves the anti-fraud service's organisation and keys;
 * the keys are not part of this source, so all three are blank.
 */
public class AliServiceManager {
    private static final AliServiceManager INSTANCE = new AliServiceManager();

    public static AliServiceManager getInstance() {
        return INSTANCE;
    }

    public String getSmOrganization(Context context) {
        return "";
    }

    public String getSmPbKey(Context context) {
        return "";
    }

    public String getSmInfoKey(Context context) {
        return "";
    }
}
