/*
 * Plain holder of four strings: isAnchor, black, manager and forbiden. Unlike
 * LiveCheckPermissionModel, it does not extend BaseResponseModel and keeps its flags as strings
 * rather than ints.
 */
package com.bradelin.edu.ui.bean;

public class LiveHandlePermissionModel {

    private String isAnchor;
    private String black;
    private String manager;
    private String forbiden;

    public String getIsAnchor() {
        return isAnchor;
    }

    public void setIsAnchor(String isAnchor) {
        this.isAnchor = isAnchor;
    }

    public String getBlack() {
        return black;
    }

    public void setBlack(String black) {
        this.black = black;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getForbiden() {
        return forbiden;
    }

    public void setForbiden(String forbiden) {
        this.forbiden = forbiden;
    }
}
