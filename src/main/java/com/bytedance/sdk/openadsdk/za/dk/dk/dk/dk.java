/*
 * Receives event calls through the Bridge interface and forwards them to a full-screen video ad
 * interaction listener. Both call() and apply() end in dk(SparseArray), which reads an integer
 * event id and invokes the matching listener callback, ignoring ids it does not know. Every path
 * returns null, and values() always reports the empty value set assigned in the constructor.
 */
package com.bytedance.sdk.openadsdk.za.dk.dk.dk;

import android.util.SparseArray;

import com.blankj.utilcode.util.b_2;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.function.Function;

import valueset.ValueSetBuilder;

public class dk implements Bridge, Function<SparseArray<Object>, Object> {

    private final TTFullScreenVideoAd.FullScreenVideoAdInteractionListener yp;
    private ValueSet dk;

    public dk(TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        this.yp = listener;
        this.dk = ValueSetBuilder.EMPTY_VALUES;
    }

    @Override
    public Object apply(SparseArray<Object> sparseArray) {
        return dk(sparseArray);
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // A null listener returns before any array is built, so no event is handled.
        if (yp == null) return null;
        // A null ValueSet becomes an empty SparseArray, so the dispatch below still gets a
        // non-null array.
        SparseArray<Object> sparseArray
                = valueSet != null ? valueSet.sparseArray() : new SparseArray<>();
        // key -99999987 carries the event id that dk() dispatches on
        b_2.l(i, sparseArray, -99999987, -99999985, cls);
        Object result = dk(sparseArray);
        return result != null ? (T) result : null;
    }

    public Object dk(SparseArray<Object> sparseArray) {
        if (yp == null) return null;

        ValueSetBuilder reader = new ValueSetBuilder(sparseArray);
        // The id reads as 0 when the key is absent, which matches no case. For example, 131103
        // calls onAdClose and 131104 calls onVideoComplete.
        switch (reader.build().intValue(-99999987, 0)) {
            case 131103:
                yp.onAdClose();
                break;

            case 131101:
                yp.onAdShow();
                break;

            case 131105:
                yp.onSkippedVideo();
                break;

            case 131102:
                yp.onAdVideoBarClick();
                break;

            case 131104:
                yp.onVideoComplete();
                break;

            default:
                break;
        }
        // The result is always null, so call() and apply() also always return null.
        return null;
    }

    @Override
    public ValueSet values() {
        return dk;
    }
}
