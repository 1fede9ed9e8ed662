package com.selvenex.ipcam.mediaplayer;

import com.selvenex.ipcam.MyLog;

/**
 * H.265 counterpart of SpsPps: keeps the latest VPS, SPS and PPS found in Annex B frames and,
 * once all three are there, joins them, start codes included, into mVpsSpsPpsData.
 */
public class VpsSpsPps {
    private static final String TAG = "VpsSpsPps";
    private final static int H265_NAL_UNIT_TYPE_VPS = 32;
    private final static int H265_NAL_UNIT_TYPE_SPS = 33;
    private final static int H265_NAL_UNIT_TYPE_PPS = 34;

    public byte[] mvps = null;
    public byte[] msps = null;
    public byte[] mpps = null;
    public byte[] mVpsSpsPpsData = null;

    /**
     * Finds NAL units by 4-byte start codes only; each unit runs to the next start code or to the
     * frame end. Always returns 0.
     */
    public int checkFrame(byte[] frame) {
        byte[] h265StartCode = { 0x00, 0x00, 0x00, 0x01 };
        int startIndex = 0;
        while (frame.length - startIndex >= 4) {
            int nalStartIndex = ByteArrayUtils.indexOf(frame, h265StartCode, startIndex);
            if (nalStartIndex == -1) {
                break;
            }
            int temp = nalStartIndex + 4;
            if (temp >= frame.length) {
                break;
            }
            // nal_unit_type sits in bits 6..1 of the first header byte.
            int nalType = (frame[temp] & 0x7e) >> 1;
            if (nalType == H265_NAL_UNIT_TYPE_VPS || nalType == H265_NAL_UNIT_TYPE_SPS
                    || nalType == H265_NAL_UNIT_TYPE_PPS) {
                int nextNalIndex = ByteArrayUtils.indexOf(frame, h265StartCode, temp);
                int end = nextNalIndex == -1 ? frame.length : nextNalIndex;
                byte[] unit = new byte[end - nalStartIndex];
                System.arraycopy(frame, nalStartIndex, unit, 0, unit.length);
                if (nalType == H265_NAL_UNIT_TYPE_VPS) {
                    mvps = unit;
                } else if (nalType == H265_NAL_UNIT_TYPE_SPS) {
                    msps = unit;
                } else {
                    mpps = unit;
                }
            }
            startIndex = temp;
        }
        if (mvps != null && msps != null && mpps != null) {
            mVpsSpsPpsData = new byte[mvps.length + msps.length + mpps.length];
            System.arraycopy(mvps, 0, mVpsSpsPpsData, 0, mvps.length);
            System.arraycopy(msps, 0, mVpsSpsPpsData, mvps.length, msps.length);
            System.arraycopy(mpps, 0, mVpsSpsPpsData, mvps.length + msps.length, mpps.length);
            MyLog.i(TAG, "mVpsSpsPpsData length " + mVpsSpsPpsData.length);
        }
        return 0;
    }
}
