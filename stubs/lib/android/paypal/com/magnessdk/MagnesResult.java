// Stand-in for PayPal's Magnes SDK, which is served only inside an Android archive and sends device
// data to PayPal's servers, which no run here may reach.
package lib.android.paypal.com.magnessdk;

public class MagnesResult {
    private final String paypalClientMetaDataId;

    MagnesResult(String paypalClientMetaDataId) {
        this.paypalClientMetaDataId = paypalClientMetaDataId;
    }

    public String getPaypalClientMetaDataId() {
        return paypalClientMetaDataId;
    }
}
