/*
 * Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk; not served by any registry):
 * not the vendor's SDK. Only the members the app calls; see AdPlaceholder.
 */
package com.bytedance.sdk.openadsdk.mediation.manager;

/** eCPM of a shown ad; placeholders are not sold, so theirs is "0". */
public class MediationAdEcpmInfo {
    private final String sdkName;
    private final String ecpm;

    public MediationAdEcpmInfo(String sdkName, String ecpm) {
        this.sdkName = sdkName;
        this.ecpm = ecpm;
    }

    public String getSdkName() {
        return sdkName;
    }

    public String getEcpm() {
        return ecpm;
    }
}
