package com.xiaomi.push;

/**
 * A small push data item: written to the tiny data files (DispatchTask kind 5) or queued for
 * sending (kind 18).
 */
public final class k4_2 {
}
