/*
 * Stand-in for Umeng's analytics SDK (served, but its classes fail the JVM's bytecode verifier, so it
 * can't run here): only the calls the app makes. It keeps the page-collection mode and sends nothing.
 */
package com.umeng.analytics;

public class MobclickAgent {
    private static PageMode pageMode = PageMode.AUTO;

    public enum PageMode {
        AUTO, MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
