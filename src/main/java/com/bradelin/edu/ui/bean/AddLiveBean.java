/*
 * Holds a single public content string and has no behavior.
 */
package com.bradelin.edu.ui.bean;

public class AddLiveBean {

    public String content;

}
