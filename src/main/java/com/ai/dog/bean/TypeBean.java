/*
 * Data for one writing type: the list fields, a form described by attrs, and filled examples. hot
 * is derived from isHot in the constructor and is not updated if isHot changes later.
 */
package com.ai.dog.bean;

/**
 * AI写作的创作类型：每个attr是表单的一行，examples是可一键填入的示例
 */
public class TypeBean {
    public int id;
    public String name;
    public String desc;
    //列表角标文字
    public String hot;
    //AI工作、AI学习、AI生活、AI娱乐
    public String categoryName;
    public boolean isHot;
    public Attr[] attrs;
    public Example[] examples;

    public TypeBean(int id, String name, String desc, String categoryName, boolean isHot, Attr[] attrs,
                    Example... examples) {
        this.id = id;
        this.name = name;
        this.desc = desc;
        // true gives "热门", false an empty string.
        this.hot = isHot ? "热门" : "";
        this.categoryName = categoryName;
        this.isHot = isHot;
        this.attrs = attrs;
        // When no examples are passed, varargs gives an empty array, not null.
        this.examples = examples;
    }

    /**
     * One form row: its title, preset choices, input type, whether it is required, and the hint
     * text.
     */
    public static class Attr {
        public String title;
        //为null时自由输入，否则从选项中选择（“自定义”时输入）
        public String[] markList;
        //1 单行，2 多行，3 数字
        public int contentType;
        public boolean necessary;
        public String contentHint;

        public Attr(String title, String[] markList, int contentType, boolean necessary, String contentHint) {
            this.title = title;
            this.markList = markList;
            this.contentType = contentType;
            this.necessary = necessary;
            this.contentHint = contentHint;
        }
    }

    public static class Example {
        //与attrs一一对应
        public String[] values;

        public Example(String... values) {
            this.values = values;
        }
    }
}
