package scan;

import com.google.zxing.Result;

/**
 * The scan screen as seen by its ScanHandler: a decoded code, the torch state and the start of
 * decoding.
 */
public interface ScanCallback {
    void handleDecodeResult(Result result);

    /** Constant.FLASH_OPEN (8) or Constant.FLASH_CLOSE (9). */
    void onTorchStateChanged(int torchState);

    void onReady();
}
