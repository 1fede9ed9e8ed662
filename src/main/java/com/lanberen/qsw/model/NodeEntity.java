/*
 * Builds a tree of named nodes, where each node keeps its own list of children.
 */
package com.lanberen.qsw.model;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class NodeEntity {

    private String name;

    private List<NodeEntity> chs;

    @Nullable
    public List<NodeEntity> getChildNode(){
        return chs;
    }

    public String getName() {
        return name;
    }

    /**
     * Appends to the existing list rather than replacing it, so two calls add up; a null argument
     * throws from addAll.
     */
    public void setChs(List<NodeEntity> chs) {
        if (this.chs == null) {
            this.chs = new ArrayList<>();
        }
        this.chs.addAll(chs);
    }

    public void setName(String name) {
        this.name = name;
    }
}
