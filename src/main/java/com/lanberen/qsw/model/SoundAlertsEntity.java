package com.lanberen.qsw.model;

/**
 * One choice of a list: its id (a value or a drawable id), its label and whether it is picked.
 */
public class SoundAlertsEntity {
    private int id;
    private String name;
    private boolean selected;

    public SoundAlertsEntity(int id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
