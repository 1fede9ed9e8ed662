/*
 * Converts, rotates, mirrors and scales YUV 4:2:0 frames held in byte arrays: a full-size Y plane
 * followed by chroma at half width and half height. The I420 methods run one private per-plane
 * helper three times: on the Y plane, on the U plane at width*height, and on the V plane a quarter
 * of that size further on. So every method assumes even width and height and arrays of at least
 * width*height*3/2 bytes. Only convertNV21ToNV12 works in place; the others write into a separate
 * destination.
 */
package com.syrano.libyuv;

/**
 * YUV 4:2:0 conversions for the encoder: NV21 and NV12 (a Y plane, then interleaved chroma,
 * V first in NV21, U first in NV12) and I420 (Y, U and V planes).
 */
public class YuvUtil {

    /**
     * Swaps each V/U pair in place, turning NV21 into NV12.
     */
    public static void convertNV21ToNV12(byte[] nv21, int width, int height) {
        int ySize = width * height;
        // The chroma area runs from ySize up to 1.5 times ySize; for a 4x2 frame ySize is 8 and
        // end is 12, so the pairs at 8/9 and 10/11 are swapped.
        int end = ySize + ySize / 2;
        for (int i = ySize; i + 1 < end; i += 2) {
            byte v = nv21[i];
            nv21[i] = nv21[i + 1];
            nv21[i + 1] = v;
        }
    }

    public static void yuvNV21ToI420(byte[] nv21, int width, int height, byte[] i420) {
        int ySize = width * height;
        int cSize = ySize / 4;
        System.arraycopy(nv21, 0, i420, 0, ySize);
        for (int i = 0; i < cSize; i++) {
            // NV21 chroma alternates V then U, so even offsets fill the V plane at ySize + cSize
            // and odd offsets fill the U plane at ySize.
            i420[ySize + cSize + i] = nv21[ySize + 2 * i];
            i420[ySize + i] = nv21[ySize + 2 * i + 1];
        }
    }

    public static void yuvI420ToNV12(byte[] i420, int width, int height, byte[] nv12) {
        int ySize = width * height;
        int cSize = ySize / 4;
        System.arraycopy(i420, 0, nv12, 0, ySize);
        for (int i = 0; i < cSize; i++) {
            // The reverse interleave puts U on even offsets and V on odd offsets, which is the
            // NV12 order.
            nv12[ySize + 2 * i] = i420[ySize + i];
            nv12[ySize + 2 * i + 1] = i420[ySize + cSize + i];
        }
    }

    /**
     * Rotates clockwise by degree (90, 180 or 270); for 90 and 270 dst is height x width.
     */
    public static void yuvRotateI420(byte[] src, int width, int height, byte[] dst, int degree) {
        int ySize = width * height;
        int cSize = ySize / 4;
        rotatePlane(src, 0, width, height, dst, 0, degree);
        // Chroma planes are rotated with half the source sizes; their start offsets in dst match
        // src because plane sizes do not change under rotation.
        rotatePlane(src, ySize, width / 2, height / 2, dst, ySize, degree);
        rotatePlane(src, ySize + cSize, width / 2, height / 2, dst, ySize + cSize, degree);
    }

    /**
     * Mirrors left to right.
     */
    public static void yuvMirrorI420(byte[] src, int width, int height, byte[] dst) {
        int ySize = width * height;
        int cSize = ySize / 4;
        mirrorPlane(src, 0, width, height, dst, 0);
        mirrorPlane(src, ySize, width / 2, height / 2, dst, ySize);
        mirrorPlane(src, ySize + cSize, width / 2, height / 2, dst, ySize + cSize);
    }

    /**
     * Scales to dstWidth x dstHeight by picking the nearest sample; mode is the libyuv filter mode,
     * callers pass 0 (no filtering).
     */
    public static void yuvScaleI420(byte[] src, int width, int height, byte[] dst, int dstWidth, int dstHeight, int mode) {
        int ySize = width * height;
        int dstYSize = dstWidth * dstHeight;
        scalePlane(src, 0, width, height, dst, 0, dstWidth, dstHeight);
        // The chroma offsets in dst come from the destination size, since its planes differ in
        // length from the source's.
        scalePlane(src, ySize, width / 2, height / 2, dst, dstYSize, dstWidth / 2, dstHeight / 2);
        scalePlane(src, ySize + ySize / 4, width / 2, height / 2, dst, dstYSize + dstYSize / 4, dstWidth / 2, dstHeight / 2);
    }

    /**
     * For 90 and 270 the output rows are h samples long. With w=4, h=2 and degree 90, source pixel
     * (0,0) lands at x*h + (h-1-y) = 1, the right end of the first 2-wide output row.
     */
    private static void rotatePlane(byte[] src, int srcOff, int w, int h, byte[] dst, int dstOff, int degree) {
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                byte b = src[srcOff + y * w + x];
                switch (degree) {
                    case 90:
                        dst[dstOff + x * h + (h - 1 - y)] = b;
                        break;
                    case 180:
                        dst[dstOff + (h - 1 - y) * w + (w - 1 - x)] = b;
                        break;
                    case 270:
                        dst[dstOff + (w - 1 - x) * h + y] = b;
                        break;
                    // Any degree other than 90, 180 or 270 copies the plane unchanged.
                    default:
                        dst[dstOff + y * w + x] = b;
                        break;
                }
            }
        }
    }

    private static void mirrorPlane(byte[] src, int srcOff, int w, int h, byte[] dst, int dstOff) {
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Each row is written back to front, so column x goes to w-1-x.
                dst[dstOff + y * w + (w - 1 - x)] = src[srcOff + y * w + x];
            }
        }
    }

    private static void scalePlane(byte[] src, int srcOff, int w, int h, byte[] dst, int dstOff, int dw, int dh) {
        for (int y = 0; y < dh; y++) {
            // Integer division picks the source row at or before the scaled position: with h=4 and
            // dh=2, output rows 0 and 1 read source rows 0 and 2. Columns use x*w/dw the same way.
            int sy = y * h / dh;
            for (int x = 0; x < dw; x++) {
                dst[dstOff + y * dw + x] = src[srcOff + sy * w + x * w / dw];
            }
        }
    }
}
