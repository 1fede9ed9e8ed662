// Stands in for yzq zxing's CaptureActivityHandler (com.yzq.zxinglibrary.android): runs the
// preview-decode loop of the scan screen on a decode thread and passes the result to
// CaptureActivity.handleDecode.
package com.yzq.zxinglibrary.android;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.yzq.zxinglibrary.camera.CameraManager;
import com.yzq.zxinglibrary.common.Constant;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

public final class CaptureActivityHandler extends Handler {
    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    private final CaptureActivity activity;
    private final CameraManager cameraManager;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private State state;

    public CaptureActivityHandler(CaptureActivity activity, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        decodeThread = new HandlerThread("decode");
        decodeHandler = decodeOn(decodeThread, this, cameraManager, activity.config.isDecodeBarCode());
        state = State.SUCCESS;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    /**
     * Starts thread; its handler decodes each preview frame it is sent (QR and Data Matrix codes,
     * and bar codes when asked) and answers target with DECODE_SUCCEEDED and the result, or
     * DECODE_FAILED. QUIT ends the thread.
     */
    public static Handler decodeOn(HandlerThread thread, Handler target, CameraManager cameraManager, boolean decodeBarCode) {
        final MultiFormatReader reader = new MultiFormatReader();
        Set<BarcodeFormat> formats = EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX);
        if (decodeBarCode) {
            formats.addAll(EnumSet.of(BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
                    BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
                    BarcodeFormat.ITF, BarcodeFormat.CODABAR));
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
        thread.start();
        return new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == Constant.DECODE) {
                    Result result = decodeFrame(cameraManager, reader, (byte[]) message.obj, message.arg1, message.arg2);
                    target.obtainMessage(result != null ? Constant.DECODE_SUCCEEDED : Constant.DECODE_FAILED, result).sendToTarget();
                } else if (message.what == Constant.QUIT) {
                    Looper.myLooper().quit();
                }
            }
        };
    }

    /** The code in one preview frame, or null. */
    private static Result decodeFrame(CameraManager cameraManager, MultiFormatReader reader, byte[] data, int width, int height) {
        LuminanceSource source = cameraManager.buildLuminanceSource(data, width, height);
        if (source == null) return null;
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // no code in this frame
            return null;
        } finally {
            reader.reset();
        }
    }

    /** Stops the preview and the decode thread; results still queued for target are dropped. */
    public static void stopDecoding(Handler target, CameraManager cameraManager, HandlerThread thread, Handler decodeHandler) {
        cameraManager.stopPreview();
        decodeHandler.obtainMessage(Constant.QUIT).sendToTarget();
        try {
            thread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        target.removeMessages(Constant.DECODE_SUCCEEDED);
        target.removeMessages(Constant.DECODE_FAILED);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case Constant.RESTART_PREVIEW:
                restartPreviewAndDecode();
                break;
            case Constant.DECODE_SUCCEEDED:
                state = State.SUCCESS;
                activity.handleDecode((Result) message.obj);
                break;
            case Constant.DECODE_FAILED:
                if (state == State.PREVIEW) {
                    cameraManager.requestPreviewFrame(decodeHandler, Constant.DECODE);
                }
                break;
            case Constant.FLASH_OPEN:
            case Constant.FLASH_CLOSE:
                activity.switchFlashImg(message.what);
                break;
        }
    }

    public void quitSynchronously() {
        state = State.DONE;
        stopDecoding(this, cameraManager, decodeThread, decodeHandler);
    }

    public void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeHandler, Constant.DECODE);
            activity.drawViewfinder();
        }
    }
}
