/*
 * Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk; not served by any registry):
 * not the vendor's SDK. Only the members the app calls; see AdPlaceholder.
 */
package com.bytedance.sdk.openadsdk.mediation.manager;

/** The mediation side of a shown ad: which network served it and at what price. */
public class MediationSplashManager {
    private final MediationAdEcpmInfo showEcpm = new MediationAdEcpmInfo("placeholder", "0");

    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }
}
