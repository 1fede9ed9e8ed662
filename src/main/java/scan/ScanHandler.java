package scan;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.Result;
import com.yzq.zxinglibrary.android.CaptureActivityHandler;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.yzq.zxinglibrary.camera.CameraManager;
import com.yzq.zxinglibrary.common.Constant;
import com.yzq.zxinglibrary.view.ViewfinderView;

/**
 * Decode loop of the scan screen: asks the camera for one preview frame at a time, decodes it on
 * a decode thread and passes a result or a torch change to the ScanCallback on the main thread.
 */
public final class ScanHandler extends Handler {
    public final ViewfinderView viewfinderView;
    public final CameraManager cameraManager;
    public final ScanCallback callback;
    public final HandlerThread decodeThread;
    public final Handler decodeHandler;
    // true while a frame is being decoded; false after a result and after quit()
    public boolean previewing;

    public ScanHandler(ViewfinderView viewfinderView, ZxingConfig config, CameraManager cameraManager, ScanCallback callback) {
        super(Looper.getMainLooper());
        this.viewfinderView = viewfinderView;
        this.cameraManager = cameraManager;
        this.callback = callback;
        decodeThread = new HandlerThread("decode");
        decodeHandler = CaptureActivityHandler.decodeOn(decodeThread, this, cameraManager, config.isDecodeBarCode());
        cameraManager.startPreview();
        callback.onReady();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case Constant.DECODE_SUCCEEDED:
                previewing = false;
                callback.handleDecodeResult((Result) message.obj);
                break;
            case Constant.DECODE_FAILED:
                if (previewing) {
                    cameraManager.requestPreviewFrame(decodeHandler, Constant.DECODE);
                }
                break;
            case Constant.FLASH_OPEN:
            case Constant.FLASH_CLOSE:
                callback.onTorchStateChanged(message.what);
                break;
            default:
                break;
        }
    }

    public void restartPreviewAndDecode() {
        if (!previewing) {
            previewing = true;
            cameraManager.requestPreviewFrame(decodeHandler, Constant.DECODE);
            viewfinderView.drawViewfinder();
        }
    }

    /** Stops the preview and the decode thread; results still queued are dropped. */
    public void quit() {
        previewing = false;
        CaptureActivityHandler.stopDecoding(this, cameraManager, decodeThread, decodeHandler);
    }
}
