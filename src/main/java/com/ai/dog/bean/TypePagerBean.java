/*
 * Public mutable fields; typeList is stored as given and not copied.
 */
package com.ai.dog.bean;

/**
 * AI写作页的一个分类tab及其创作类型
 */
public class TypePagerBean {
    public String name;
    public TypeBean[] typeList;

    public TypePagerBean(String name, TypeBean[] typeList) {
        this.name = name;
        this.typeList = typeList;
    }
}
