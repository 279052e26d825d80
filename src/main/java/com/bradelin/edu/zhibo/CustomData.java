package com.bradelin.edu.zhibo;

/**
 * Banner page data: image url and the page's link/type.
 */
public class CustomData {
    private String url;
    private String type;

    public CustomData(String url, String title, boolean isMovie, String type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }
}
