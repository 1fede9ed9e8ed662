// Stand-in for the native MP4 writer behind JNIRecorder (in libipcsdk.so, absent): a Robolectric
// shadow that keeps the H.264 access units (track 0) and the 8 kHz 16-bit mono PCM (track 1) it is
// given and writes them as an MP4 file (an avc1 and a sowt track) when released.
package com.selvenex.ipcam.mediaplayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Gathers every pushed sample into one in-memory media buffer and notes its offset, size and
 * timestamp for its track. On release it writes ftyp, then a single mdat holding that buffer, then
 * moov. Chunk offsets are the noted offsets plus the ftyp length and the 8-byte mdat header.
 * Because path is cleared after release, and is null until init, pushes and releases outside that
 * window do nothing.
 */
@Implements(JNIRecorder.class)
public class ShadowJNIRecorder {
    private String path;
    private int width, height;
    private byte[] sps, pps;
    private final ByteArrayOutputStream data = new ByteArrayOutputStream();
    private final Track video = new Track(), audio = new Track();

    /** Where each sample lies in the media data, its size and time. */
    private static final class Track {
        final List<long[]> samples = new ArrayList<>(); // offset, size, time
        final List<Integer> keys = new ArrayList<>();
    }

    /**
     * The codec arguments and forceTimestamp are ignored: this stub writes an avc1 track for track
     * 0 and 8 kHz 16-bit mono sowt audio for track 1, whatever codecs are named.
     */
    @Implementation
    protected void init(int videoCodec, int audioCodec, int width, int height, String path, boolean forceTimestamp) {
        this.path = path;
        this.width = width;
        this.height = height;
    }

    @Implementation
    protected synchronized void push(int track, byte[] buffer, int len, long timestamp) {
        if (path == null) return;
        if (track == 1) {
            audio.samples.add(new long[]{data.size(), len, timestamp});
            data.write(buffer, 0, len);
            return;
        }
        // Annex B to length-prefixed NAL units; the parameter sets go to the avcC box.
        ByteArrayOutputStream sample = new ByteArrayOutputStream();
        boolean key = false;
        int start = next(buffer, 0, len);
        while (start >= 0) {
            int end = next(buffer, start + 4, len);
            int from = start + 4, to = end < 0 ? len : end;
            int type = buffer[from] & 0x1F;
            if (type == 7) {
                sps = java.util.Arrays.copyOfRange(buffer, from, to);
            } else if (type == 8) {
                pps = java.util.Arrays.copyOfRange(buffer, from, to);
            } else {
                key |= type == 5;
                sample.write(to - from >>> 24);
                sample.write(to - from >>> 16);
                sample.write(to - from >>> 8);
                sample.write(to - from);
                sample.write(buffer, from, to - from);
            }
            start = end;
        }
        if (sample.size() == 0) return;
        // stss numbers samples from 1, so a key frame that becomes the first sample is stored as
        // 1.
        if (key) video.keys.add(video.samples.size() + 1);
        video.samples.add(new long[]{data.size(), sample.size(), timestamp});
        data.write(sample.toByteArray(), 0, sample.size());
    }

    /** Writes the file. */
    @Implementation
    protected synchronized void release() {
        if (path == null) return;
        try (FileOutputStream out = new FileOutputStream(path)) {
            byte[] ftyp = box("ftyp", "isom".getBytes(), i32(512), "isomiso2avc1mp41".getBytes());
            List<byte[]> traks = new ArrayList<>();
            long duration = 0;
            int base = ftyp.length + 8;
            if (sps != null && pps != null && !video.samples.isEmpty()) {
                long d = length(video, 40);
                duration = Math.max(duration, d);
                byte[] avcc = box("avcC", new byte[]{1, sps[1], sps[2], sps[3], (byte) 0xFF, (byte) 0xE1},
                        i16(sps.length), sps, new byte[]{1}, i16(pps.length), pps);
                byte[] avc1 = box("avc1", new byte[6], i16(1), new byte[16], i16(width), i16(height),
                        i32(0x00480000), i32(0x00480000), i32(0), i16(1), new byte[32], i16(0x18), i16(-1), avcc);
                traks.add(trak(1, "vide", 1000, d, d, avc1, video, base, width, height));
            }
            if (!audio.samples.isEmpty()) {
                long samples = 0;
                for (long[] s : audio.samples) samples += s[1] / 2;
                byte[] sowt = box("sowt", new byte[6], i16(1), new byte[8], i16(1), i16(16), i16(0), i16(0), i32(8000 << 16));
                long ms = samples * 1000 / 8000;
                duration = Math.max(duration, ms);
                traks.add(trak(2, "soun", 8000, samples, ms, sowt, audio, base, 0, 0));
            }
            byte[] mvhd = full("mvhd", 0, i32(0), i32(0), i32(1000), i32((int) duration), i32(0x00010000),
                    i16(0x0100), new byte[10], matrix(), new byte[24], i32(3));
            out.write(ftyp);
            out.write(i32(8 + data.size()));
            out.write("mdat".getBytes());
            data.writeTo(out);
            out.write(box("moov", mvhd, cat(traks.toArray(new byte[0][]))));
        } catch (IOException e) {
            e.printStackTrace();
        }
        path = null;
    }

    /** In the track's timescale: milliseconds for video (the last frame lasts lastMs). */
    private static long length(Track t, int lastMs) {
        return t.samples.get(t.samples.size() - 1)[2] - t.samples.get(0)[2] + lastMs;
    }

    private static byte[] trak(int id, String handler, int timescale, long duration, long ms, byte[] entry,
                               Track t, int base, int width, int height) {
        boolean isVideo = "vide".equals(handler);
        byte[] tkhd = full("tkhd", 3, i32(0), i32(0), i32(id), i32(0), i32((int) ms), new byte[8], i16(0), i16(0),
                i16(isVideo ? 0 : 0x0100), i16(0), matrix(), i32(width << 16), i32(height << 16));
        byte[] mdhd = full("mdhd", 0, i32(0), i32(0), i32(timescale), i32((int) duration), i16(0x55C4), i16(0));
        byte[] hdlr = full("hdlr", 0, i32(0), handler.getBytes(), new byte[12], (handler + "Handler\0").getBytes());
        byte[] head = isVideo ? full("vmhd", 1, new byte[8]) : full("smhd", 0, new byte[4]);
        byte[] dinf = box("dinf", full("dref", 0, i32(1), full("url ", 1)));
        // Times: video samples carry their own milliseconds; audio runs at one sample per 2 bytes.
        ByteArrayOutputStream stts = new ByteArrayOutputStream(), sizes = new ByteArrayOutputStream(), offsets = new ByteArrayOutputStream();
        List<long[]> runs = new ArrayList<>();
        for (int i = 0; i < t.samples.size(); i++) {
            long[] s = t.samples.get(i);
            // For video, a frame lasts until the next frame's timestamp, and the last frame gets a
            // fixed 40 ms. For audio, each sample lasts one tick per 2 bytes, for example 320
            // bytes is 160 ticks at 8000 per second.
            long delta = isVideo ? (i + 1 < t.samples.size() ? t.samples.get(i + 1)[2] - s[2] : 40) : s[1] / 2;
            if (!runs.isEmpty() && runs.get(runs.size() - 1)[1] == delta) runs.get(runs.size() - 1)[0]++;
            else runs.add(new long[]{1, delta});
            sizes.write(i32((int) s[1]), 0, 4);
            offsets.write(i32((int) (base + s[0])), 0, 4);
        }
        for (long[] r : runs) {
            stts.write(i32((int) r[0]), 0, 4);
            stts.write(i32((int) r[1]), 0, 4);
        }
        List<byte[]> stbl = new ArrayList<>();
        stbl.add(full("stsd", 0, i32(1), entry));
        stbl.add(full("stts", 0, i32(runs.size()), stts.toByteArray()));
        if (isVideo) {
            ByteArrayOutputStream keys = new ByteArrayOutputStream();
            for (int k : t.keys) keys.write(i32(k), 0, 4);
            stbl.add(full("stss", 0, i32(t.keys.size()), keys.toByteArray()));
        }
        stbl.add(full("stsc", 0, i32(1), i32(1), i32(1), i32(1)));
        stbl.add(full("stsz", 0, i32(0), i32(t.samples.size()), sizes.toByteArray()));
        stbl.add(full("stco", 0, i32(t.samples.size()), offsets.toByteArray()));
        byte[] minf = box("minf", head, dinf, box("stbl", cat(stbl.toArray(new byte[0][]))));
        return box("trak", tkhd, box("mdia", mdhd, hdlr, minf));
    }

    /** The next 00 00 00 01 at or after from, or -1. */
    private static int next(byte[] b, int from, int len) {
        for (int i = from; i + 4 < len; i++) {
            if (b[i] == 0 && b[i + 1] == 0 && b[i + 2] == 0 && b[i + 3] == 1) return i;
        }
        return -1;
    }

    private static byte[] matrix() {
        return cat(i32(0x00010000), i32(0), i32(0), i32(0), i32(0x00010000), i32(0), i32(0), i32(0), i32(0x40000000));
    }

    private static byte[] box(String type, byte[]... parts) {
        byte[] body = cat(parts);
        return cat(i32(8 + body.length), type.getBytes(), body);
    }

    private static byte[] full(String type, int flags, byte[]... parts) {
        return box(type, i32(flags), cat(parts));
    }

    private static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.write(p, 0, p.length);
        return out.toByteArray();
    }

    private static byte[] i32(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    private static byte[] i16(int v) {
        return new byte[]{(byte) (v >>> 8), (byte) v};
    }
}
