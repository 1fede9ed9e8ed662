/*
 * Holds the two launcher icon mipmap IDs, both with type byte 0x0d.
 */
package com.lanberen.qsw;

public final class R$mipmap {
    public static final int ic_launcher = 0x7f0d000f;
    public static final int ic_launcher_round = 0x7f0d0010;

    private R$mipmap() {
    }
}
