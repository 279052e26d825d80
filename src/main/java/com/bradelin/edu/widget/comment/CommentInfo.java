/*
 * Holds one comment: its ID, the content it belongs to, the commenter's ID and name, the text, and
 * for replies the replied-to name and reply ID. Setters return this so calls can be chained.
 * CommentFun reads every getter when filling a row.
 */
package com.bradelin.edu.widget.comment;

public class CommentInfo {

    private String ID;//评论ID
    private String contentId;
    /**
     * Used by CommentFun as the ID of the replied-to user.
     */
    private String replyId;
    private String UserId;//评论人ID
    private String nickname;//评论人名字
    private String comment;//评论内容
    private String tonickname;//回复人

    /**
     * Leaves out contentId, replyId and UserId.
     */
    @Override
    public String toString() {
        return "CommentInfo{" +
                "ID=" + ID +
                ", nickname='" + nickname + '\'' +
                ", comment='" + comment + '\'' +
                ", tonickname='" + tonickname + '\'' +
                '}';
    }

    public String getID() {
        return ID;
    }

    public CommentInfo setID(String ID) {
        this.ID = ID;
        return this;
    }

    public String getContentId() {
        return contentId;
    }

    public CommentInfo setContentId(String contentId) {
        this.contentId = contentId;
        return this;
    }

    public String getReplyId() {
        return replyId;
    }

    public CommentInfo setReplyId(String replyId) {
        this.replyId = replyId;
        return this;
    }

    public String getUserId() {
        return UserId;
    }

    public CommentInfo setUserId(String userId) {
        UserId = userId;
        return this;
    }

    public String getNickname() {
        return nickname;
    }

    public CommentInfo setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getComment() {
        return comment;
    }

    public CommentInfo setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public String getTonickname() {
        return tonickname;
    }

    public CommentInfo setTonickname(String tonickname) {
        this.tonickname = tonickname;
        return this;
    }
}
