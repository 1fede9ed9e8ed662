package com.xiaomi.push;

/**
 * Device info switch of the push code: a_7() tells whether device info may be reported.
 */
public final class m_2 {
    public boolean enabled;

    public boolean a_7() {
        return enabled;
    }
}
