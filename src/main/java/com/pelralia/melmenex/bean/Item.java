/*
 * Wraps a public data payload; subclasses say whether it heads a group and name its group.
 */
package com.pelralia.melmenex.bean;

public abstract class Item<T> {
    public T data;
    public Item(T data){
        this.data = data;
    }
    public abstract boolean isHead();
    public abstract String getGroupName();
}
