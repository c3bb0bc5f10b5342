package com.velvalix.app.model;

import com.google.gson.annotations.Expose;

/** An offer category; parentId is null for a top-level one. selected is the user's choice. */
public class Category {
    @Expose private int id;
    @Expose private String name;
    @Expose private Integer parentId;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getParentId() {
        return parentId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
