package com.ai.dog.bean;

/**
 * One message sent to the chat API (as JSON). role is "user" or "assistant".
 */
public class BaiDuRequestMessage {
    private final String role;
    private final String content;

    public BaiDuRequestMessage(String role, String content) {
        this.role = role;
        this.content = content;
    }
}
