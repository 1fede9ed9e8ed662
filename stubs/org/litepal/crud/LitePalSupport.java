// Replacement for LitePal's LitePalSupport (org.litepal.guolindev:core, not served).
package org.litepal.crud;

/**
 * Base of the classes stored as table rows (listed in assets/litepal.xml). baseObjId is the row id,
 * 0 until the object is saved or when it was not read from the table.
 */
public class LitePalSupport {

    long baseObjId;

    /**
     * Inserts the object, or updates its row when it already has one. False when the row cannot
     * be written, e.g. a unique or not-null column is broken.
     */
    public boolean save() {
        try {
            DataHandler.save(this);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
