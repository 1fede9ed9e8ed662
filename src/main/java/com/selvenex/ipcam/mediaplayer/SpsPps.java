/*
 * Scans an H.264 Annex B byte stream for sequence and picture parameter set NAL units, parses the
 * fields the player needs from each, and keeps the latest copies that parsed without error.
 * checkFrame finds each 4-byte start code and copies the unit up to the next start code. It hands
 * the copy to parseSpsNalUnit or parsePpsNalUnit, which read it through a ParsableNalUnitBitArray
 * that steps over emulation prevention bytes. A unit whose parse throws is dropped and the earlier
 * copy stays. Once both raw units are held, they are joined into mSpsPpsData, start codes
 * included.
 */
package com.selvenex.ipcam.mediaplayer;

import com.selvenex.ipcam.MyLog;

public class SpsPps {
    private static final String TAG = "SpsPps";
    private final static int H264_NAL_UNIT_TYPE_SEI = 6;
    private final static int H264_NAL_UNIT_TYPE_SPS = 7;
    private final static int H265_NAL_UNIT_TYPE_PREFIX_SEI = 39;
    private final static int EXTENDED_SAR = 255;

    /**
     * Raw SPS and PPS units, each including its leading 00 00 00 01 start code; each is set only
     * together with its parsed form, after a parse that did not throw.
     */
    public  byte[] msps = null;
    public  byte[] mpps = null;
    public  SpsData mspsData = null;
    public  PpsData mppsData = null;
    /**
     * SPS bytes followed by PPS bytes; checkFrame rebuilds this on every call while both raw units
     * are held, and it stays null until then.
     */
    public byte[] mSpsPpsData = null;

    /**
     * Parsed SPS values. width and height are in pixels after frame cropping, and
     * pixelWidthAspectRatio is sample width over sample height, which is 1 when the stream does
     * not signal it.
     */
    public  class SpsData {

        private final int seqParameterSetId;

        public final int width;
        public final int height;

        private final float pixelWidthAspectRatio;
        private final boolean separateColorPlaneFlag;
        private final boolean frameMbsOnlyFlag;
        private final int frameNumLength;
        private final int picOrderCountType;
        private final int picOrderCntLsbLength;
        private final boolean deltaPicOrderAlwaysZeroFlag;

        private SpsData(int seqParameterSetId, int width, int height, float pixelWidthAspectRatio,
                        boolean separateColorPlaneFlag, boolean frameMbsOnlyFlag, int frameNumLength,
                        int picOrderCountType, int picOrderCntLsbLength, boolean deltaPicOrderAlwaysZeroFlag) {
            this.seqParameterSetId = seqParameterSetId;
            this.width = width;
            this.height = height;
            this.pixelWidthAspectRatio = pixelWidthAspectRatio;
            this.separateColorPlaneFlag = separateColorPlaneFlag;
            this.frameMbsOnlyFlag = frameMbsOnlyFlag;
            this.frameNumLength = frameNumLength;
            this.picOrderCountType = picOrderCountType;
            this.picOrderCntLsbLength = picOrderCntLsbLength;
            this.deltaPicOrderAlwaysZeroFlag = deltaPicOrderAlwaysZeroFlag;
        }

    }

    /**
     * Parsed PPS header values read by parsePpsNalUnit: the PPS id, the SPS id it refers to and
     * the bottom-field order flag.
     */
    public  class PpsData {

        private final int picParameterSetId;
        private final int seqParameterSetId;
        private final boolean bottomFieldPicOrderInFramePresentFlag;

        private PpsData(int picParameterSetId, int seqParameterSetId, boolean bottomFieldPicOrderInFramePresentFlag) {
            this.picParameterSetId = picParameterSetId;
            this.seqParameterSetId = seqParameterSetId;
            this.bottomFieldPicOrderInFramePresentFlag = bottomFieldPicOrderInFramePresentFlag;
        }
    }

    /**
     * Big-endian bit reader over data from byteOffset up to byteLimit. Any 0x03 byte preceded by
     * two 0x00 bytes is treated as an emulation prevention byte and stepped over, so reads see the
     * raw payload. bitOffset counts from the most significant bit and stays in 0..7.
     */
    public  class  ParsableNalUnitBitArray {

        private byte[] data;
        private int byteOffset;
        private int bitOffset;
        private int byteLimit;

        private ParsableNalUnitBitArray(byte[] data, int offset, int limit) {
            reset(data, offset, limit);
        }

        private void reset(byte[] data, int offset, int limit) {
            this.data = data;
            byteOffset = offset;
            byteLimit = limit;
            bitOffset = 0;
            assertValidOffset();
        }

        /**
         * Predicts the end position after numBits without moving, then widens it by one byte for
         * each emulation prevention byte in between. Example: at byte 0 bit 5, 12 bits end at byte
         * 2 bit 1, which fits when byteLimit is 3 or more.
         */
        private boolean canReadBits(int numBits) {
            // Check whether there is space to read at least numBits.
            int tempByteOffset = byteOffset + numBits / 8;
            int tempBitOffset = bitOffset + numBits % 8;
            if (tempBitOffset > 7) {
                tempByteOffset++;
                tempBitOffset -= 8;
            }

            // Count the number of 0x000003 sequences, which must be skipped over to read the requested bits.
            for (int i = byteOffset + 1; i <= tempByteOffset && tempByteOffset < byteLimit; i++) {
                if (shouldSkipByte(i)) {
                    // Skip the byte and check three bytes ahead. E.g. if {@code i=2} is skipped we need up to at least byte 5.
                    tempByteOffset++;
                    // A skippable byte needs two fresh 0x00 bytes after this 0x03, so the next
                    // candidate is i + 3.
                    i += 2;
                }
            }

            // Ending exactly at byteLimit is allowed only on a byte boundary, the same rule
            // assertValidOffset applies.
            return tempByteOffset < byteLimit
                    || (tempByteOffset == byteLimit && tempBitOffset == 0);
        }

        /**
         * Checks, without consuming, that a whole Exp-Golomb code fits. It counts leading zero
         * bits by actually reading them, restores the position, then asks canReadBits for the
         * zeros, the terminating 1 bit and as many suffix bits again, all measured from the
         * original bit.
         */
        private boolean canReadExpGolombCodedNum() {
            int initialByteOffset = byteOffset;
            int initialBitOffset = bitOffset;
            int leadingZeros = 0;
            while (byteOffset < byteLimit && !readBit()) {
                leadingZeros++;
            }
            boolean hitLimit = byteOffset == byteLimit;
            byteOffset = initialByteOffset;
            bitOffset = initialBitOffset;
            return !hitLimit && canReadBits(leadingZeros * 2 + 1);
        }

        private boolean readBit() {
            return readBits(1) == 1;
        }

        /**
         * Returns up to 32 bits as an int, most significant first. Whole bytes are assembled
         * first, then the remaining 1..7 bits; each step picks its next byte past any emulation
         * prevention byte. Reading 32 bits can set the sign bit of the result.
         */
        private int readBits(int numBits) {
            if (numBits == 0) {
                return 0;
            }

            int returnValue = 0;

            int wholeBytes = (numBits / 8);
            for (int i = 0; i < wholeBytes; i++) {
                int byteInt;
                // If there is 3 in this seq , skip it
                int nextByteOffset = shouldSkipByte(byteOffset + 1) ? byteOffset + 2 : byteOffset + 1;
                if (bitOffset != 0) {
                    // If the current byte isn't byte-aligned, then it will have padding. Therefore, we read the
                    // remaining (8 - bitOffset) bits from the current byte, and then the remaining bits we wanted
                    // from the byte following it (the next byte should be skipped if it's 0x000003).
                    byteInt = ((data[byteOffset] & 0xFF) << bitOffset) | ((data[nextByteOffset] & 0xFF) >>> (8 - bitOffset));
                } else {
                    // If the current byte is byte-aligned, just read it directly.
                    byteInt = data[byteOffset];
                }
                // numBits is reduced before the shift so the first whole byte lands highest; with
                // numBits 12 it is shifted left by 4, which leaves the 4 low bits for the tail.
                numBits -= 8;
                returnValue |= (byteInt & 0xFF) << numBits;
                byteOffset = nextByteOffset;
            }

            if (numBits > 0) {
                int nextBit = bitOffset + numBits;
                // Keeps only the low numBits bits, e.g. 0x07 for 3 bits.
                byte writeMask = (byte) (0xFF >> (8 - numBits));

                int nextByteOffset = shouldSkipByte(byteOffset + 1) ? byteOffset + 2 : byteOffset + 1;
                // nextBit above 8 means the tail crosses into the next byte. Example: bitOffset 6
                // and 3 bits give nextBit 9, so the read takes two bits of this byte and the top
                // bit of the next.
                if (nextBit > 8) {
                    // Combine bits from current byte and next byte.
                    returnValue |= ((((data[byteOffset] & 0xFF) << (nextBit - 8)
                            | ((data[nextByteOffset] & 0xFF) >> (16 - nextBit)))) & writeMask);
                    byteOffset = nextByteOffset;
                } else {
                    // Bits to read only exist in the current byte.
                    returnValue |= (((data[byteOffset] & 0xFF) >> (8 - nextBit)) & writeMask);
                    // Ending exactly at the end of the byte moves on to the next byte, so
                    // bitOffset can return to 0.
                    if (nextBit == 8) {
                        byteOffset = nextByteOffset;
                    }
                }

                // Wraps into 0..7, so 9 becomes 1.
                bitOffset = nextBit % 8;
            }

            assertValidOffset();
            return returnValue;
        }

        /**
         * Decodes ue(v) by counting zero bits up to the first 1, then reading that many suffix
         * bits. Example: bits 00111 give 2 zeros and suffix 3, so (1 << 2) - 1 + 3 = 6.
         */
        private int readExpGolombCodeNum() {
            if (!canReadExpGolombCodedNum()) {
                throw new IllegalStateException();
            }
            int leadingZeros = 0;
            while (!readBit()) {
                leadingZeros++;
            }
            // A shift of 32 or more cannot produce the needed value in an int, so such codes
            // throw.
            if (leadingZeros > 31) {
                throw new IllegalStateException();
            }
            return (1 << leadingZeros) - 1 + (leadingZeros > 0 ? readBits(leadingZeros) : 0);
        }

        private int readSignedExpGolombCodedInt() {
            int codeNum = readExpGolombCodeNum();
            // Maps code numbers to se(v): odd values become positive and even ones negative, so 0
            // gives 0, 1 gives 1, 2 gives -1, 5 gives 3 and 6 gives -3.
            return ((codeNum % 2 == 0 ? -1 : 1) * ((codeNum + 1) / 2));
        }

        private int readUnsignedExpGolombCodedInt() {
            return readExpGolombCodeNum();
        }

        /**
         * Advances the same way readBits would without reading any bits. It then moves one byte
         * further for each emulation prevention byte between the old and new byte position, and
         * throws if the end passes byteLimit.
         */
        private void skipBits(int numBits) {
            int oldByteOffset = byteOffset;
            int wholeBytes = (numBits / 8);
            byteOffset += wholeBytes;
            bitOffset += numBits % 8;
            if (bitOffset > 7) {
                byteOffset++;
                bitOffset -= 8;
            }

            for (int i = oldByteOffset + 1; i <= byteOffset; i++) {
                if (shouldSkipByte(i)) {
                    // Skip the byte and check three bytes ahead
                    byteOffset++;
                    i += 2;
                }
            }

            assertValidOffset();
        }

        /**
         * Offsets below 2, or at or beyond byteLimit, never count, which also keeps the two-byte
         * look-back inside the array.
         */
        private boolean shouldSkipByte(int offset) {
            // Is the next byte defined, equal to 0x03, preceded by at least 2 0x00 bytes.
            return (2 <= offset && offset < byteLimit)
                    && (data[offset] == 0x03)
                    && (data[offset - 2] == 0x00)
                    && (data[offset - 1] == 0x00);
        }

        /**
         * Throws IllegalStateException. Reads and skips call it last, so the cursor has already
         * moved when it fires, and checkFrame catches the exception.
         */
        private void assertValidOffset() {
            // It is fine for the offset to be at the end of data iff the bitOffset is 0.
            if (byteOffset < 0
                    || (bitOffset < 0 || bitOffset >= 8)
                    || (byteOffset >= byteLimit)
                    && !(byteOffset == byteLimit && bitOffset == 0)) {
                throw new IllegalStateException();
            }
        }
    }

    /**
     * nalOffset must point at the NAL header byte, which is skipped. The method reads
     * pic_parameter_set_id and seq_parameter_set_id, skips entropy_coding_mode_flag, then reads
     * bottom_field_pic_order_in_frame_present_flag.
     */
    private PpsData  parsePpsNalUnit(byte[] ppsData, int nalOffset, int nalLimit) {
        ParsableNalUnitBitArray bitArray = new ParsableNalUnitBitArray(ppsData, nalOffset, nalLimit);
        bitArray.skipBits(8);
        int picParameterSetId = bitArray.readUnsignedExpGolombCodedInt();
        int seqParameterSetId = bitArray.readUnsignedExpGolombCodedInt();
        bitArray.skipBits(1);
        boolean bottomFieldPicOrderInFramePresentFlag = bitArray.readBit();
        PpsData pps = new  PpsData(picParameterSetId,seqParameterSetId,bottomFieldPicOrderInFramePresentFlag);

        return pps;
    }

    /**
     * Reads the SPS syntax in order as far as the VUI aspect ratio and stops there, deriving the
     * cropped frame size and the pixel aspect ratio. A truncated or malformed field throws
     * IllegalStateException or ArrayIndexOutOfBoundsException, which checkFrame catches.
     */
    private SpsData parseSpsNalUnit(byte[] spsData, int nalOffset, int nalLimit) {
        // Indexed by aspect_ratio_idc 0..16; index 0 (unspecified) maps to 1.
        float[] ASPECT_RATIO_IDC_VALUES = new float[] {
                /* Unspecified */ 1,
                /* 1:1 */ 1f,
                /* 12:11 */ 12f / 11f,
                /* 10:11 */ 10f / 11f,
                /* 16:11 */ 16f / 11f,
                /* 40:33 */ 40f / 33f,
                /* 24:11 */ 24f / 11f,
                /* 20:11 */ 20f / 11f,
                /* 32:11 */ 32f / 11f,
                /* 80:33 */ 80f / 33f,
                /* 18:11 */ 18f / 11f,
                /* 15:11 */ 15f / 11f,
                /* 64:33 */ 64f / 33f,
                /* 160:99 */ 160f / 99f,
                /* 4:3 */ 4f / 3f,
                /* 3:2 */ 3f / 2f,
                /* 2:1 */ 2f
        };

        ParsableNalUnitBitArray bitArray = new ParsableNalUnitBitArray(spsData, nalOffset, nalLimit);
        bitArray.skipBits(8); // nal_unit()
        int profileIdc = bitArray.readBits(8);
        // Skips the constraint flag byte and level_idc.
        bitArray.skipBits(16);
        int seqParameterSetId = bitArray.readUnsignedExpGolombCodedInt();

        int chromaFormatIdc = 1; // Default is 4:2:0
        boolean separateColorPlaneFlag = false;
        // Only these profiles carry the chroma format, bit depth and scaling matrix fields; for
        // the others the chroma format stays 4:2:0.
        if (profileIdc == 100 || profileIdc == 110 || profileIdc == 122 || profileIdc == 244 || profileIdc == 44
                || profileIdc == 83 || profileIdc == 86 || profileIdc == 118 || profileIdc == 128 || profileIdc == 138) {
            chromaFormatIdc = bitArray.readUnsignedExpGolombCodedInt();
            if (chromaFormatIdc == 3) {
                separateColorPlaneFlag = bitArray.readBit();
            }

            bitArray.readUnsignedExpGolombCodedInt(); // bit_depth_luma_minus8.
            bitArray.readUnsignedExpGolombCodedInt(); // bit_depth_chroma_minus8.
            bitArray.skipBits(1); // qpprime_y_zero_transform_bypass_flag.

            // seq_scaling_matrix_present_flag
            if (bitArray.readBit()) {
                // There are eight scaling lists, or twelve for 4:4:4. The first six are 4x4 lists
                // of 16 values and the rest are 8x8 lists of 64.
                int limit = (chromaFormatIdc == 3) ? 12 : 8;
                for (int i = 0; i < limit; i++) {
                    if (bitArray.readBit()) { // seq_scaling_list_present_flag[i]
                        skipScalingList(bitArray, i < 6 ? 16 : 64);
                    }
                }
            }
        }

        int frameNumLength = bitArray.readUnsignedExpGolombCodedInt() + 4; // log2_max_frame_num_minus4 + 4.

        int picOrderCountType = bitArray.readUnsignedExpGolombCodedInt();
        boolean deltaPicOrderAlwaysZeroFlag = false;
        int picOrderCntLsbLength = 0;
        // Only order count types 0 and 1 carry extra fields here; type 2 has none.
        if (picOrderCountType == 0) {
            picOrderCntLsbLength = bitArray.readUnsignedExpGolombCodedInt() + 4;
        } else if (picOrderCountType == 1) {
            deltaPicOrderAlwaysZeroFlag = bitArray.readBit(); // delta_pic_order_always_zero_flag
            bitArray.readSignedExpGolombCodedInt(); // offset_for_non_ref_pic
            bitArray.readSignedExpGolombCodedInt(); // offset_for_top_to_bottom_field
            // Each offset_for_ref_frame entry is one signed Exp-Golomb value; reading it as
            // unsigned consumes the same bits.
            long numRefFramesInPicOrderCntCycle = bitArray.readUnsignedExpGolombCodedInt();
            for (int i = 0; i < numRefFramesInPicOrderCntCycle; i++) {
                bitArray.readUnsignedExpGolombCodedInt(); // offset_for_ref_frame[i]
            }
        }
        bitArray.readUnsignedExpGolombCodedInt(); // max_num_ref_frames
        bitArray.skipBits(1); // gaps_in_frame_num_value_allowed_flag
        // Both sizes are coded minus one, in macroblocks of 16 pixels.
        int picWidthInMbs = bitArray.readUnsignedExpGolombCodedInt() + 1;
        int picHeightInMapUnits = bitArray.readUnsignedExpGolombCodedInt() + 1;
        boolean frameMbsOnlyFlag = bitArray.readBit();
        // Without frame_mbs_only_flag the height counts field pairs, so the map units are doubled.
        int frameHeightInMbs = (2 - (frameMbsOnlyFlag ? 1 : 0)) * picHeightInMapUnits;
        if (!frameMbsOnlyFlag) {
            bitArray.skipBits(1); // mb_adaptive_frame_field_flag
        }

        bitArray.skipBits(1); // direct_8x8_inference_flag
        // Example for 1080p: width minus one of 119 gives 120 * 16 = 1920, and 68 map units with
        // frame macroblocks only give 1088 before cropping.
        int frameWidth = picWidthInMbs * 16;
        int frameHeight = frameHeightInMbs * 16;
        boolean frameCroppingFlag = bitArray.readBit();
        if (frameCroppingFlag) {
            int frameCropLeftOffset = bitArray.readUnsignedExpGolombCodedInt();
            int frameCropRightOffset = bitArray.readUnsignedExpGolombCodedInt();
            int frameCropTopOffset = bitArray.readUnsignedExpGolombCodedInt();
            int frameCropBottomOffset = bitArray.readUnsignedExpGolombCodedInt();
            int cropUnitX, cropUnitY;
            // Crop offsets are in chroma units. Monochrome uses 1 horizontally; 4:2:0 uses 2 both
            // ways; 4:2:2 uses 2 horizontally and 1 vertically. Each vertical unit doubles when
            // field coding is allowed.
            if (chromaFormatIdc == 0) {
                cropUnitX = 1;
                cropUnitY = 2 - (frameMbsOnlyFlag ? 1 : 0);
            } else {
                // ChromaArrayType is 1 or 2.
                cropUnitX = chromaFormatIdc == 3 ? 1 : 2;
                cropUnitY = (chromaFormatIdc == 1 ? 2 : 1) * (2 - (frameMbsOnlyFlag ? 1 : 0));
            }
            // Example: frame_crop_bottom_offset 4 in 4:2:0 frame coding removes 4 * 2 = 8 rows, so
            // 1088 becomes 1080.
            frameWidth -= (frameCropLeftOffset + frameCropRightOffset) * cropUnitX;
            frameHeight -= (frameCropTopOffset + frameCropBottomOffset) * cropUnitY;
        }

        float pixelWidthHeightRatio = 1;
        boolean vuiParametersPresentFlag = bitArray.readBit();
        if (vuiParametersPresentFlag) {
            boolean aspectRatioInfoPresentFlag = bitArray.readBit();
            if (aspectRatioInfoPresentFlag) {
                int aspectRatioIdc = bitArray.readBits(8);
                // Extended SAR carries an explicit 16-bit width and height; a zero in either keeps
                // the ratio at 1.
                if (aspectRatioIdc == EXTENDED_SAR) {
                    int sarWidth = bitArray.readBits(16);
                    int sarHeight = bitArray.readBits(16);
                    if (sarWidth != 0 && sarHeight != 0) {
                        pixelWidthHeightRatio = (float) sarWidth / sarHeight;
                    }
                } else if (aspectRatioIdc < ASPECT_RATIO_IDC_VALUES.length) {
                    // Example: idc 14 is 4:3, about 1.333.
                    pixelWidthHeightRatio = ASPECT_RATIO_IDC_VALUES[aspectRatioIdc];
                } else {
                    MyLog.w(TAG, "Unexpected aspect_ratio_idc value: " + aspectRatioIdc);
                }
            }
        }

        return new SpsData(seqParameterSetId, frameWidth, frameHeight, pixelWidthHeightRatio,
                separateColorPlaneFlag, frameMbsOnlyFlag, frameNumLength, picOrderCountType,
                picOrderCntLsbLength, deltaPicOrderAlwaysZeroFlag);
    }

    /**
     * Consumes a scaling_list without storing it. Deltas are read while nextScale is nonzero; once
     * a delta makes it 0, the rest of the list repeats lastScale and no more bits are read.
     */
    private void skipScalingList(ParsableNalUnitBitArray bitArray, int size) {
        int lastScale = 8;
        int nextScale = 8;
        for (int i = 0; i < size; i++) {
            if (nextScale != 0) {
                int deltaScale = bitArray.readSignedExpGolombCodedInt();
                // Values wrap into 0..255, so lastScale 8 with delta -10 gives 254.
                nextScale = (lastScale + deltaScale + 256) % 256;
            }
            lastScale = (nextScale == 0) ? lastScale : nextScale;
        }
    }

    /**
     * Walks each 4-byte start code in frame. Each SPS (type 7) or PPS (type 8) unit is copied from
     * its start code up to the next start code or the buffer end, then parsed, and the last unit
     * of each kind that parses wins. Returns 0.
     */
    public  int checkFrame(byte[] frame) {
        int remain_size = frame.length;
        int startIndex = 0;
        int nalStartIndex;
        byte[] h264StartCode = { 0x00, 0x00, 0x00, 0x01 };

        int temp = 0;
        // The scan stops when fewer than four bytes remain after the last start code, or when no
        // further start code is found.
        while (remain_size >= 4) {
            nalStartIndex = ByteArrayUtils.indexOf(frame, h264StartCode, startIndex) ;
            if (nalStartIndex == -1) {
                break;
            }
            temp = nalStartIndex + 4;
            if (temp >= frame.length) {
                break;
            }
            // The H.264 NAL type is the low 5 bits of the header byte, so 0x67 gives 7 (SPS) and
            // 0x68 gives 8 (PPS).
            int nalType = frame[temp] & 0x1F;
            // nalType = 7 : Sps
            if (nalType == H264_NAL_UNIT_TYPE_SPS){
                // Searching from temp, past this unit's own start code, finds where the unit ends.
                int nextNalIndex = ByteArrayUtils.indexOf(frame, h264StartCode, temp) ;
                byte[] sps;
                if (nextNalIndex == -1) {
                    sps = new byte[frame.length - nalStartIndex];
                }
                else {
                    sps = new byte[nextNalIndex - nalStartIndex];
                }
                System.arraycopy(frame, nalStartIndex, sps  ,0, sps.length);
                try {
                    // Parsing starts at index 4, the NAL header byte right after the copied start
                    // code.
                    SpsData parsedSps = parseSpsNalUnit(sps, 4, sps.length);
                    msps = sps;
                    mspsData = parsedSps;
                } catch (IllegalStateException | ArrayIndexOutOfBoundsException e) {
                    // On a parse failure msps and mspsData keep their previous values, so a unit
                    // that fails to parse never replaces one that parsed.
                    MyLog.w(TAG, "Malformed SPS, length " + sps.length);
                }
            }
            else if(nalType == H264_NAL_UNIT_TYPE_SPS +1) { // nalType = 8 : Pps
                int nextNalIndex = ByteArrayUtils.indexOf(frame, h264StartCode, temp) ;
                byte[] pps;
                if (nextNalIndex == -1) {
                    pps = new byte[frame.length - nalStartIndex];
                }
                else {
                    pps = new byte[nextNalIndex - nalStartIndex];
                }
                System.arraycopy(frame, nalStartIndex, pps  ,0, pps.length);
                try {
                    PpsData parsedPps = parsePpsNalUnit(pps, 4, pps.length);
                    mpps = pps;
                    mppsData = parsedPps;
                } catch (IllegalStateException | ArrayIndexOutOfBoundsException e) {
                    MyLog.w(TAG, "Malformed PPS, length " + pps.length);
                }
            }

            // Resuming at temp keeps the next search from finding the same start code again.
            startIndex = temp;
            remain_size = frame.length - temp;
        }
        // msps is only ever set together with mspsData, so when it is non-null the log line can
        // read width and height.
        if( msps != null && mpps != null ){
            mSpsPpsData = new byte[msps.length + mpps.length];
            System.arraycopy(msps, 0, mSpsPpsData  ,0, msps.length);
            System.arraycopy(mpps, 0, mSpsPpsData  ,msps.length, mpps.length);
            MyLog.i(TAG, "mSpsPpsData length " + mSpsPpsData.length + ", resolution " + mspsData.width + "x" + mspsData.height);
        }

        return 0;
    }
}
