// Stand-in for ImagePicker (com.lzy.imagepicker.bean.ImageItem): one picked image.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    public String name;
    public String path;
    public long size;
    public long addTime;
}
