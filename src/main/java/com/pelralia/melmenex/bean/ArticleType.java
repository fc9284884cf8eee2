/*
 * A data holder for one category: id, name, delete flag, sort order and a selection state.
 */
package com.pelralia.melmenex.bean;

/**
 * 绘本分类。
 */
public class ArticleType {
    private int id;
    private String type;
    /**
     * An int flag that reads 0 when not set.
     */
    private int isDelete;
    /**
     * An int; this type applies no ordering itself.
     */
    private int sort;
    /**
     * Exposed through isChecked and setChecked; false until set.
     */
    private boolean isChecked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

}
