/*
 * Holds a single final reference to a FragmentCloudStorage.
 */
package app.callbacks;

import com.lanberen.qsw.fragment.FragmentCloudStorage;

public final class CloudStorageRef {

    public final FragmentCloudStorage fragment;

    public CloudStorageRef(FragmentCloudStorage fragment) {
        this.fragment = fragment;
    }
}
