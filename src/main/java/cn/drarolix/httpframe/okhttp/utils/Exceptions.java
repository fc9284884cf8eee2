/*
 * illegalArgument always throws IllegalArgumentException carrying msg and never returns normally.
 */
package cn.drarolix.httpframe.okhttp.utils;

public class Exceptions {

    public static void illegalArgument(String msg) {
        throw new IllegalArgumentException(msg);
    }
}
