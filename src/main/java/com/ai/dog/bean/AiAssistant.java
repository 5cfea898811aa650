/*
 * An immutable description of one assistant card: its name, blurb, background resource, tags,
 * category, and the prompt and answer for its chat. The id is a boxed Long, the same type as
 * Role's key.
 */
package com.ai.dog.bean;

import java.util.List;

/**
 * 内置的AI助理，id与RoleManager写入数据库的角色id一致
 */
public class AiAssistant {
    private final Long id;
    private final String name;
    private final String content;
    private final Integer bgResourceId;
    /**
     * Stored as given and not copied, so the list stays shared with the code that built it.
     */
    private final List<String> describeList;
    //0 工作，1 娱乐，2 学习
    private final int categoryId;
    /**
     * Prompt and preset answer, the same pair that a Role stores.
     */
    private final String prompt;
    private final String answer;

    public AiAssistant(Long id, String name, String content, Integer bgResourceId, List<String> describeList,
                       int categoryId, String prompt, String answer) {
        this.id = id;
        this.name = name;
        this.content = content;
        this.bgResourceId = bgResourceId;
        this.describeList = describeList;
        this.categoryId = categoryId;
        this.prompt = prompt;
        this.answer = answer;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public Integer getBgResourceId() {
        return bgResourceId;
    }

    public List<String> getDescribeList() {
        return describeList;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getAnswer() {
        return answer;
    }
}
