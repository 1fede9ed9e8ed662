/*
 * Forwards joystick events from the device-play popup to the playback screen. Direction changes go
 * to onRockerDirection while dragging, and ptzMove is sent when the gesture finishes.
 */
package app.support;

import com.lanberen.qsw.activity.DevicePlayActivity2;
import com.lanberen.qsw.dialog.PopPlayDeviceHolder;
import com.lanberen.qsw.weight.RockerView;

public final class DeviceRockerListener implements com.lanberen.qsw.weight.RockerListener {

    public final PopPlayDeviceHolder holder;


    public DeviceRockerListener(PopPlayDeviceHolder holder) {
        this.holder = holder;
    }

        @Override
        public final void onRockerChanged(RockerView.RockerEvent event) {
          // operationListener is cast to DevicePlayActivity2, so any other implementation set
          // there throws ClassCastException.
          PlayDeviceHolderListener operationListener = holder.operationListener;
          if (operationListener != null) {
              ((DevicePlayActivity2) operationListener).onRockerDirection(event);
          }

        }

        @Override
        public final void onStart() {
        }

        @Override
        public final void onFinish() {
          PlayDeviceHolderListener operationListener = holder.operationListener;
          // Finishing sends ptzMove with the fixed code 6. onStart sends nothing.
          if (operationListener != null) {
              ((DevicePlayActivity2) operationListener).ptzMove(6);
          }
        }
    }
