package com.bradelin.edu.widget.comment;

/**
 * Holds a user's ID and display name as public mutable fields.
 */
public class UserBean {
    public String mId;
    public String mName;

    public UserBean(String id, String name) {
        mId = id;
        mName = name;
    }
}
