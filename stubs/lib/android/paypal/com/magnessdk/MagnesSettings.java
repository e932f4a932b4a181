// Stand-in for PayPal's Magnes SDK, which is served only inside an Android archive and sends device
// data to PayPal's servers, which no run here may reach.
package lib.android.paypal.com.magnessdk;

import android.content.Context;

public class MagnesSettings {
    private final Context context;
    private final Environment environment;

    private MagnesSettings(Context context, Environment environment) {
        this.context = context;
        this.environment = environment;
    }

    public static class Builder {
        private final Context context;
        private Environment environment;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMagnesEnvironment(Environment environment) {
            this.environment = environment;
            return this;
        }

        public MagnesSettings build() {
            return new MagnesSettings(context, environment);
        }
    }
}
