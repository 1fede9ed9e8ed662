/*
 * Holds the single raw-resource ID call_ringing, whose type byte is 0x0f.
 */
package com.lanberen.qsw;

public final class R$raw {
    public static final int call_ringing = 0x7f0f0001;

    private R$raw() {
    }
}
