/*
 * Response for one news item, with content, create time, image and title as top-level fields
 * rather than inside an info object.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

public class NewsDetailsBean extends BaseResponseModel {

    private String content;
    private String create_time;
    private String img;
    private String title;

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }
}
