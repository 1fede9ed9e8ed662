// Stand-in for the Pangle ad SDK's ValueSet (com.bykv.vk.openvk.api.proto): the keyed values a
// Bridge call carries.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public interface ValueSet {
    SparseArray<Object> sparseArray();

    int intValue(int key, int defaultValue);
}
