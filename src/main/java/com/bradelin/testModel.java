/*
 * Response model that adds nothing to BaseResponseModel.
 */
package com.bradelin;

import com.bradelin.edu.api.BaseResponseModel;

public class testModel extends BaseResponseModel {
}
