package scan;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.yzq.zxinglibrary.android.CaptureActivityHandler;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.yzq.zxinglibrary.camera.CameraManager;
import com.yzq.zxinglibrary.common.Constant;
import com.yzq.zxinglibrary.view.ViewfinderView;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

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
        final MultiFormatReader reader = new MultiFormatReader();
        Set<BarcodeFormat> formats = EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX);
        if (config.isDecodeBarCode()) {
            formats.addAll(EnumSet.of(BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
                    BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
                    BarcodeFormat.ITF, BarcodeFormat.CODABAR));
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == Constant.DECODE) {
                    decode(reader, (byte[]) message.obj, message.arg1, message.arg2);
                } else if (message.what == Constant.QUIT) {
                    Looper.myLooper().quit();
                }
            }
        };
        cameraManager.startPreview();
        callback.onReady();
        restartPreviewAndDecode();
    }

    /** On the decode thread: one frame gives a result or a request for the next frame. */
    private void decode(MultiFormatReader reader, byte[] data, int width, int height) {
        Result result = CaptureActivityHandler.decodeFrame(cameraManager, reader, data, width, height);
        if (result != null) {
            obtainMessage(Constant.DECODE_SUCCEEDED, result).sendToTarget();
        } else {
            obtainMessage(Constant.DECODE_FAILED).sendToTarget();
        }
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
        cameraManager.stopPreview();
        decodeHandler.obtainMessage(Constant.QUIT).sendToTarget();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        removeMessages(Constant.DECODE_SUCCEEDED);
        removeMessages(Constant.DECODE_FAILED);
    }
}
