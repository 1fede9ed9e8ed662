// Stands in for yzq zxing's CameraManager (com.yzq.zxinglibrary.camera): opens the back camera
// into the preview surface, hands single preview frames to the decoder, works out the framing
// rectangle and switches the torch.
package com.yzq.zxinglibrary.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.yzq.zxinglibrary.common.Constant;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("deprecation")
public final class CameraManager {
    private final Context context;
    private final ZxingConfig config;
    private Camera camera;
    private Camera.Size previewSize;
    private boolean previewing;
    private boolean torchOn;
    private Rect framingRect;
    private Rect framingRectInPreview;

    public CameraManager(Context context, ZxingConfig config) {
        this.context = context;
        this.config = config != null ? config : new ZxingConfig();
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                throw new IOException("Camera cannot be opened", e);
            }
            if (camera == null) {
                throw new IOException("No camera");
            }
            Camera.Parameters parameters = camera.getParameters();
            previewSize = bestPreviewSize(parameters);
            if (previewSize != null) {
                parameters.setPreviewSize(previewSize.width, previewSize.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            if (isPortrait()) {
                camera.setDisplayOrientation(90);
            }
            previewSize = camera.getParameters().getPreviewSize();
        }
        camera.setPreviewDisplay(holder);
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
            framingRect = null;
            framingRectInPreview = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /** Sends the next preview frame to the handler as message `what` (data, width, height). */
    public synchronized void requestPreviewFrame(final Handler handler, final int what) {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera cam) {
                    Camera.Size size = previewSize;
                    if (handler != null && size != null) {
                        handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
                    }
                }
            });
        }
    }

    /** Turns the torch on or off and tells the handler which (FLASH_OPEN / FLASH_CLOSE). */
    public synchronized void switchFlashLight(Handler handler) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        torchOn = !torchOn;
        parameters.setFlashMode(torchOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        if (handler != null) {
            handler.obtainMessage(torchOn ? Constant.FLASH_OPEN : Constant.FLASH_CLOSE).sendToTarget();
        }
    }

    /** The square in the middle of the screen the user aims the code into. */
    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            Point screen = screenSize();
            int side = Math.min(screen.x, screen.y) * 5 / 8;
            int left = (screen.x - side) / 2;
            int top = (screen.y - side) / 2;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }

    /** The framing rectangle in the coordinates of the (upright) preview frame. */
    public synchronized Rect getFramingRectInPreview() {
        if (framingRectInPreview == null) {
            Rect rect = new Rect(getFramingRect());
            if (previewSize == null) {
                return null;
            }
            Point screen = screenSize();
            int frameWidth = isPortrait() ? previewSize.height : previewSize.width;
            int frameHeight = isPortrait() ? previewSize.width : previewSize.height;
            rect.left = rect.left * frameWidth / screen.x;
            rect.right = rect.right * frameWidth / screen.x;
            rect.top = rect.top * frameHeight / screen.y;
            rect.bottom = rect.bottom * frameHeight / screen.y;
            framingRectInPreview = rect;
        }
        return framingRectInPreview;
    }

    /**
     * Wraps a preview frame for decoding: turned upright for a portrait screen, then the whole
     * frame (full-screen scan) or the framing rectangle only.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        if (isPortrait()) {
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    rotated[x * height + height - y - 1] = data[x + y * width];
                }
            }
            data = rotated;
            int swap = width;
            width = height;
            height = swap;
        }
        // With no framing rectangle, or one larger than the frame, this stub decodes the whole
        // frame, whereas ZXing's CameraManager returns null when the framing rectangle is null.
        Rect rect = config.isFullScreenScan() ? null : getFramingRectInPreview();
        if (rect == null || rect.right > width || rect.bottom > height) {
            return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        }
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
    }

    private boolean isPortrait() {
        Point screen = screenSize();
        return screen.y > screen.x;
    }

    private Point screenSize() {
        return new Point(context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDisplayMetrics().heightPixels);
    }

    /** The supported preview size closest in pixel count to the screen. */
    private Camera.Size bestPreviewSize(Camera.Parameters parameters) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null || sizes.isEmpty()) {
            return parameters.getPreviewSize();
        }
        Point screen = screenSize();
        long target = (long) screen.x * screen.y;
        Camera.Size best = sizes.get(0);
        for (Camera.Size size : sizes) {
            if (Math.abs((long) size.width * size.height - target) < Math.abs((long) best.width * best.height - target)) {
                best = size;
            }
        }
        return best;
    }
}
