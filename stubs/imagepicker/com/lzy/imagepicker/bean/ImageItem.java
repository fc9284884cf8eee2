// Working replacement for lzy ImagePicker (not served): a picked or cropped image (its file path).
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
