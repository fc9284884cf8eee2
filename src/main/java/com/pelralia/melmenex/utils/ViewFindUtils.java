package com.pelralia.melmenex.utils;

import android.view.View;

/**
 * findViewById 的泛型写法。
 */
public class ViewFindUtils {

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        return (T) view.findViewById(id);
    }
}
