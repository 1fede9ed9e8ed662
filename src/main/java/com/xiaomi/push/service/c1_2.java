package com.xiaomi.push.service;

import datamatrix.EcBlock;

// A symbol's EC blocks: a EC codewords per block, b the EcBlock[] groups
public final class c1_2 {
    public int a;
    public Object b;

    public c1_2() {
    }

    public c1_2(int a, EcBlock block) {
        this.a = a;
        this.b = new EcBlock[]{block};
    }
}
