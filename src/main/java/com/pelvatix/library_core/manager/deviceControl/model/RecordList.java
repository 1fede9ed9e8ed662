package com.pelvatix.library_core.manager.deviceControl.model;

import java.util.ArrayList;

/**
 * One page of the VOD search result, parsed with Gson; data is null or empty when the page is empty.
 */
public class RecordList {
    public ArrayList<Record> data;
}
