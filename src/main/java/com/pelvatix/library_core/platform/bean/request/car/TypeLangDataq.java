/*
 * Pairs the requested basic-data types with a language for getBasicDatasByTypes.
 */
package com.pelvatix.library_core.platform.bean.request.car;

/**
 * Body of getBasicDatasByTypes.
 */
public class TypeLangDataq {

    /**
     * Stored as given, so later changes to the caller's array show here.
     */
    private String[] types;
    private String lang;

    public TypeLangDataq(String[] types, String lang) {
        this.types = types;
        this.lang = lang;
    }
}
