package com.ai.dog.bean;

/**
 * One reward record: when it was given, to whom and how much (yuan).
 */
public class RewardRecordInfo {
    private String createTime;
    private String nickname;
    private String money;

    public String getCreateTime() {
        return createTime;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMoney() {
        return money;
    }
}
