/*
 * Describes one stored device image path entry: an id, name, factory, creation and modification
 * stamps, and the path. Extending LitePalSupport lets LitePal persist it as a table row, and
 * Serializable lets a whole instance go through Java serialization. No equality is defined, so two
 * records with the same values are still distinct objects.
 */
package com.pelvatix.library_core.platform.bean.response.deviceImagePath;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class Record extends LitePalSupport  implements Serializable {
    private int id;
    private String name;
    private String factory;
    /**
     * gmtCreate and gmtModify are plain longs stored as given, and nothing here checks that the
     * modification stamp is not earlier than the creation stamp.
     */
    private long gmtCreate;
    private long gmtModify;
    private String path;

    /**
     * LitePal creates rows read back from the database by reflection, which needs this no-argument
     * constructor. The full constructor sets every field in one step.
     */
    public Record() {
    }

    public Record(int id, String name, String factory, long gmtCreate, long gmtModify, String path) {
        this.id = id;
        this.name = name;
        this.factory = factory;
        this.gmtCreate = gmtCreate;
        this.gmtModify = gmtModify;
        this.path = path;
    }

    public String getFactory() {
        return factory;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public long getGmtModify() {
        return gmtModify;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModify(long gmtModify) {
        this.gmtModify = gmtModify;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return "Record{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", factory='" + factory + '\'' +
                ", gmtCreate=" + gmtCreate +
                ", gmtModify=" + gmtModify +
                ", path='" + path + '\'' +
                '}';
    }

}//end of Record class
