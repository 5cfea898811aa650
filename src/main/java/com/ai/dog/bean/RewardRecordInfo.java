package com.ai.dog.bean;

/**
 * One reward record: when it was given and how much (yuan).
 */
public class RewardRecordInfo {
    private String createTime;
    private String money;

    public String getCreateTime() {
        return createTime;
    }

    public String getMoney() {
        return money;
    }
}
