/*
 * Declares no members of its own; it carries only the fields BaseResponseModel defines, as a
 * distinct type.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

public class TypeBean extends BaseResponseModel {
}
