package com.xiaomi.push;

/**
 * Online config items; a() is the item's key.
 */
public enum l4 {
    OcVersionCheckFrequency;

    public int a() {
        return ordinal();
    }
}
