/*
 * Immutable pair of a title and an int image, both set once by the constructor and read through
 * getters.
 */
package com.bradelin.edu.ui.bean;

/**
 * 推荐页模块入口（本地数据，image 为 drawable 资源 id）
 */
public class RecommendModuleBean {

    private String title;
    private int image;

    public RecommendModuleBean(String title, int image) {
        this.title = title;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }
}
