/*
 * Response carrying one news category as a category id and a name, both strings.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

public class NewsTypeModel extends BaseResponseModel {

    private String category_id;
    private String name;

    public String getCategory_id() {
        return category_id;
    }

    public String getName() {
        return name;
    }
}
