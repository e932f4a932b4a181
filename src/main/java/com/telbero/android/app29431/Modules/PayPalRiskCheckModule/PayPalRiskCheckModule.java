package com.telbero.android.app29431.Modules.PayPalRiskCheckModule;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.HashMap;

import lib.android.paypal.com.magnessdk.Environment;
import lib.android.paypal.com.magnessdk.MagnesSDK;
import lib.android.paypal.com.magnessdk.MagnesSettings;

/**
 * The PayPalRiskCheckModule provide functions for the ReactNative RiskCheck Client
 *
 */
public class PayPalRiskCheckModule extends ReactContextBaseJavaModule {

    /**
     * Static, so the context from the most recently constructed module is used by every call.
     */
    private static ReactApplicationContext reactContext;

    /**
     * This module needs the reference for the ReactNativeContext
     * @param reactContext - ReactApplicationContext
     */
    public PayPalRiskCheckModule(ReactApplicationContext reactContext) {
        super(reactContext);
        PayPalRiskCheckModule.reactContext = reactContext;
    }

    /**
     * Setup the environment for MagnesSDK
     *
     * @param isSandbox - whether sandbox environment is used
     */
    @ReactMethod
    public void setup(Boolean isSandbox, Promise promise) {

        MagnesSettings settings = new MagnesSettings.Builder(reactContext)
                .setMagnesEnvironment(isSandbox ? Environment.SANDBOX : Environment.LIVE)
                .build();

        MagnesSDK.getInstance().setUp(settings);
        promise.resolve(true);
    }

    /**
     * Collect meta data for a plain riskcheck as react promise.
     * @param promise - Returns clientMetadataID
     */
    @ReactMethod
    public void collect(String amount, Promise promise) {
        String clientMetadataID = null;

        // Without an amount, data is collected with the context alone.
        if (amount == null) {
            clientMetadataID = MagnesSDK.getInstance()
                    .collect(reactContext).getPaypalClientMetaDataId();

            // Resolves with the PayPal client metadata id.
            promise.resolve(clientMetadataID);
        } else {
            // With an amount, an empty custom data map is passed alongside it.
            HashMap<String, String> merchantCustomData = new HashMap<>();
            clientMetadataID = MagnesSDK.getInstance()
                    .collect(reactContext, amount, merchantCustomData).getPaypalClientMetaDataId();

            promise.resolve(clientMetadataID);
        }
    }

    /**
     * Submit collected meta data to PayPals.
     * @param promise Returns clientMetadataID
     */
    @ReactMethod
    public void submit(String amount, Promise promise) {
        String clientMetadataID = null;

        // Without an amount, collection and submission happen in one SDK call.
        if (amount == null) {
            clientMetadataID = MagnesSDK.getInstance().
                    collectAndSubmit(reactContext).getPaypalClientMetaDataId();

            promise.resolve(clientMetadataID);
        } else {
            // With an amount, the id comes from collect with the amount and an empty custom data
            // map.
            HashMap<String, String> merchantCustomData = new HashMap<>();
            clientMetadataID = MagnesSDK.getInstance()
                    .collect(reactContext, amount, merchantCustomData).getPaypalClientMetaDataId();

            promise.resolve(clientMetadataID);
        }
    }

    @Override
    public String getName() {
        return "PayPalRiskCheckModule";
    }

}
