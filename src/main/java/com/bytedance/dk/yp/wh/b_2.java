package com.bytedance.dk.yp.wh;

/**
 * Compression of an uploaded body.
 */
public enum b_2 {
    NONE,
    GZIP
}
