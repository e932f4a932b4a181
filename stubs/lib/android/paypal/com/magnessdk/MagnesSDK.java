// Stand-in for PayPal's Magnes SDK, which is served only inside an Android archive and sends device
// data to PayPal's servers, which no run here may reach. Each collect makes a new client metadata
// id; nothing is collected from the device and nothing is sent.
package lib.android.paypal.com.magnessdk;

import android.content.Context;

import java.util.HashMap;
import java.util.UUID;

public class MagnesSDK {
    private static final MagnesSDK instance = new MagnesSDK();
    private MagnesSettings settings;

    public static MagnesSDK getInstance() {
        return instance;
    }

    public void setUp(MagnesSettings settings) {
        // Settings are stored but never read, so the chosen environment changes nothing here,
        // unlike Magnes.
        this.settings = settings;
    }

    public MagnesResult collect(Context context) {
        // 32 hex digits: a random UUID without its dashes.
        return new MagnesResult(UUID.randomUUID().toString().replace("-", ""));
    }

    public MagnesResult collect(Context context, String amount, HashMap<String, String> merchantCustomData) {
        return collect(context);
    }

    public MagnesResult collectAndSubmit(Context context) {
        return collect(context);
    }
}
