/*
 * A minimal row for a sectioned list, holding a name and a flag that isHeader returns.
 */
package com.lanberen.qsw.model;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class TestNodeModel extends JSectionEntity {

    private String name;

    private boolean header;

    public String getName() {
        return name;
    }

    @Override
    public boolean isHeader() {
        return header;
    }

    /**
     * Defaults to false, so a row is an item until it is marked as a header.
     */
    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setName(String name) {
        this.name = name;
    }
}
