// Stand-in for the Pangle ad SDK's Bridge (com.bykv.vk.openvk.api.proto): the SDK's call channel
// by event id.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int id, ValueSet values, Class<T> resultType);

    ValueSet values();
}
