package com.xiaomi.push;

/**
 * Reason for a register request.
 */
public enum u4 {
    Init
}
