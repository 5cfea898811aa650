/*
 * A read-only view of the server's user record with getters only; isVip is its single derived
 * value.
 */
package com.ai.dog.bean;

/**
 * The user as the server reports it. memberStatus "1" is a member, "0" not; memberEnd and banTime
 * are epoch milliseconds (banTime null when never banned).
 */
public class UserInfo {
    private String nikeName;
    private String iconPath;
    private boolean visitor;
    private boolean testUser;
    private boolean realName;
    private boolean serverBanSwitch;
    private String memberStatus;
    private long memberEnd;
    /**
     * Boxed so it can be null; unboxing the result of getBanTime without a null check throws.
     */
    private Long banTime;
    private int aiChatCount;
    private int aiAssistantCount;
    private int violationCount;

    public String getMemberStatus() {
        return memberStatus;
    }

    public boolean isVisitor() {
        return visitor;
    }

    /**
     * Needs both status "1" and an end time still ahead of the device clock, so status "1" with
     * memberEnd 0 gives false.
     */
    public boolean isVip() {
        return "1".equals(memberStatus) && memberEnd > System.currentTimeMillis();
    }

    public boolean isServerBanSwitchOn() {
        return serverBanSwitch;
    }

    public boolean hasRealName() {
        return realName;
    }

    public Long getBanTime() {
        return banTime;
    }

    public int getAiChatCount() {
        return aiChatCount;
    }

    public int getAiAssistantCount() {
        return aiAssistantCount;
    }

    public int getViolationCount() {
        return violationCount;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getNikeName() {
        return nikeName;
    }

    public boolean isTestUser() {
        return testUser;
    }

    public long getMemberEnd() {
        return memberEnd;
    }
}
