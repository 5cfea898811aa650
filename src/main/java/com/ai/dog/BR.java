package com.ai.dog;

/** Hand-written, as the data binding compiler would have generated it: the binding variables' ids. */
public class BR {
    public static final int _all = 0;
    public static final int aboutUsViewModel = 1;
    public static final int aiChatViewModel = 2;
    public static final int aiRoleCreateViewModel = 3;
    public static final int becomeVipViewModel = 4;
    public static final int testAiViewModel = 7;
}
