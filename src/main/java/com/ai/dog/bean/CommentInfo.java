package com.ai.dog.bean;

/**
 * One entry of the member screen's comment list: a user's nickname and avatar with a comment text.
 */
public class CommentInfo {
    private String nickname;
    private String iconPath;
    private String comments;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
