package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

/**
 * Builder of the image loader's option flags: flags holds the flags set so far (Glide keeps its own
 * builder package-private).
 */
public final class g_2 {
    public final Map flags = new HashMap();
}
