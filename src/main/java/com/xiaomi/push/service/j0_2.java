package com.xiaomi.push.service;

// One QR error correction block: a data codewords followed by the block's EC codewords in b
public final class j0_2 {
    public final int a;
    public final byte[] b;

    public j0_2(int a, byte[] b) {
        this.a = a;
        this.b = b;
    }
}
