/*
 * Receives the version data that AppUpdateRepository fetches.
 */
package appservice;

import com.lanberen.qsw.model.UpdateEntity;

public interface AppUpdateCallback {

    void onUpdate(UpdateEntity updateDialog);

}
