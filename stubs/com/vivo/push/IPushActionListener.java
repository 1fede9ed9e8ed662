// Stand-in for the vivo push SDK's IPushActionListener (com.vivo.push): the state after turning
// push on or off, 0 for success.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
