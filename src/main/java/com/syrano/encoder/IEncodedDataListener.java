package com.syrano.encoder;

/**
 * Receives encoded frames. keyFrame is 1 for a key frame, which comes with the codec's parameter
 * sets in front, and 0 otherwise.
 */
public interface IEncodedDataListener {
    void onData(int keyFrame, byte[] data, int length);
}
