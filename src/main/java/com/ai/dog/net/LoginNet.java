package com.ai.dog.net;

/**
 * Client of the login calls (visitor, phone, WeChat, verify code): the same requests as Net, on a
 * client of its own, cleared with Net whenever the session changes.
 */
public class LoginNet extends Net {
    private static final LoginNet instance = new LoginNet();

    public static LoginNet get() {
        return instance;
    }
}
