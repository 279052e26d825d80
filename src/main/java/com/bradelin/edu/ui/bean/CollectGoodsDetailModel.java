/*
 * Empty subclass of BaseResponseModel that adds no fields of its own.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

public class CollectGoodsDetailModel extends BaseResponseModel {
}
