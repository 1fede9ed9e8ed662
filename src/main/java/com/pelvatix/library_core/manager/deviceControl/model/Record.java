package com.pelvatix.library_core.manager.deviceControl.model;

/**
 * One recording on the camera's SD card, as listed by the VOD search. path has the form
 * name_begin_end.ext (time stamps); records are sorted by time.
 */
public class Record {
    public String path;
    public String time;

    @Override
    public String toString() {
        return "Record{" +
                "path='" + path + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
