/*
 * Public mutable fields; markListString is kept unsplit and must be split on commas by whoever
 * reads it.
 */
package com.ai.dog.bean;

/**
 * 某一创作属性下用户自定义过的选项，markListString以逗号分隔
 */
public class CustomMarkBean {
    public String attrTitle;
    public String markListString;

    public CustomMarkBean(String attrTitle, String markListString) {
        this.attrTitle = attrTitle;
        this.markListString = markListString;
    }
}
