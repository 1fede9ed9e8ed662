package lanberen.ui;

/**
 * Tab and package clicks of the cloud-storage screen.
 */
public interface OnPackageItemClickListener {
    void refreshTab(int tabType);

    void onPackageSelected(int position);
}
