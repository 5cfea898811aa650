/*
 * Holds one writing result in a mutable StringBuilder so the text can be replaced in place; time
 * stays empty until initTimeForNow is called.
 */
package com.ai.dog.bean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 一次创作的结果：内容、生成时间，以及是否为正常结果（出错时不是）
 */
public class CreativeResultBean {
    private final StringBuilder content;
    private String time;
    private boolean normal = true;

    public CreativeResultBean(CreativeHistoryBean historyBean) {
        // historyBean.content must be non-null, because the StringBuilder constructor rejects
        // null.
        content = new StringBuilder(historyBean.content);
        time = historyBean.time;
    }

    public CreativeResultBean(String content) {
        this.content = new StringBuilder(content);
        time = "";
    }

    public StringBuilder getContent() {
        return content;
    }

    public void replaceContent(String newContent) {
        // The same builder instance is kept, so anyone holding getContent() sees the new text.
        content.setLength(0);
        content.append(newContent);
    }

    public void notNormal() {
        normal = false;
    }

    public boolean isNormal() {
        return normal;
    }

    public void initTimeForNow() {
        // The pattern yields 19 characters: the date, then the time.
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    public String getTime() {
        return time;
    }
}
