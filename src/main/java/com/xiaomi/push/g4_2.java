package com.xiaomi.push;

/**
 * Kind of a message sent to the push service.
 */
public enum g4_2 {
    Notification
}
