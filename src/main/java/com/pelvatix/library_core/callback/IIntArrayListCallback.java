package com.pelvatix.library_core.callback;

import java.util.ArrayList;

/**
 * Result that is a list of ints.
 */
public interface IIntArrayListCallback {

    void onSuccess(ArrayList<Integer> list);

    void onError(int code, String msg);
}
