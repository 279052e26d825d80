/*
 * Holds a comment list under info. Each comment carries content, creation time, avatar, nickname
 * and a child list of replies; each reply has content, nickname, teacher_name and type.
 * GetUserQuestionListBean has the same shape but is a separate type, so a change to one doesn't
 * carry over to the other.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class EvaluationBean extends BaseResponseModel {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        /**
         * Replies sit one level deep; ChildBean has no child list of its own.
         */
        private List<ChildBean> child;
        private String content;
        private String create_time;
        private String headimg;
        private String nickname;

        public List<ChildBean> getChild() {
            return child;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getNickname() {
            return nickname;
        }

        public static class ChildBean {

            private String content;
            private String nickname;
            private String teacher_name;
            private String type;

            public String getContent() {
                return content;
            }

            public String getNickname() {
                return nickname;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public String getType() {
                return type;
            }
        }
    }
}
