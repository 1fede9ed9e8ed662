// Stand-in for the camera that the native ipcsdk library reaches over P2P: one per uid, in this
// process. It serves a live H.264 stream (SPS, PPS and a key frame first) and 8 kHz PCM audio at
// real-time pace, and keeps what the app tells it: PTZ codes, presets, zoom steps and talk audio.
// Whether it is online and its password are the platform stand-in's record of the device, and so
// are the recordings on its SD card, which it searches, plays back and hands out as downloads.
package com.selvenex.ipcam;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandIns;

public final class StandInCamera {
    private static final Map<String, StandInCamera> cameras = new ConcurrentHashMap<>();

    public static final int WIDTH = 320, HEIGHT = 240, FRAME_MS = 40, KEY_EVERY = 25;
    /** 20 ms of 8 kHz 16-bit mono PCM. */
    public static final int AUDIO_BYTES = 320, AUDIO_MS = 20;

    public final String uid;
    /** PTZCtrlStandard codes in the order received (stop is -1). */
    public final List<Integer> ptz = Collections.synchronizedList(new ArrayList<>());
    /** PTZZoom commands: 1 in, 0 out. */
    public final List<Integer> zoom = Collections.synchronizedList(new ArrayList<>());
    /** Preset positions set and not deleted. */
    public final Set<Integer> presets = Collections.synchronizedSet(new TreeSet<>());
    /** The preset the camera last went to, 0 for none. */
    public volatile int position;
    /** Talk audio received (8 kHz 16-bit mono PCM). */
    public final ByteArrayOutputStream talk = new ByteArrayOutputStream();
    /** Video frames that the phone sent to its screen while reverse video was open. */
    public final List<byte[]> reverseVideo = Collections.synchronizedList(new ArrayList<>());
    public volatile boolean showingPhone;
    /** Bytes of its audio that the phone played and sent back as echo reference. */
    public volatile long echo;
    /** Whether its talk channel is taken (by this or another phone); the channels now streaming, and the relay it was opened through. */
    public volatile boolean talking;
    public final Set<Integer> streaming = ConcurrentHashMap.newKeySet();
    public volatile String openedVia;
    /** Its card leaves searches unanswered: the library then reports each timed out, as event 18 without text. */
    public volatile boolean searchUnanswered;
    /** The recording its card is playing back (one at a time), or null. */
    public volatile Playback playing;
    /** The downloads it is sending, until the phone stops them or closes the link. */
    public final Set<Download> downloads = ConcurrentHashMap.newKeySet();
    /** Downloads run at this many times real time. */
    public static final int DOWNLOAD_RATE = 40;

    private StandInCamera(String uid) {
        this.uid = uid;
    }

    public static StandInCamera get(String uid) {
        return cameras.computeIfAbsent(uid, StandInCamera::new);
    }

    /** The platform's record of the device, or null when it never reported. */
    JsonObject record() {
        return StandIns.platform() == null ? null : StandIns.platform().devices.get(uid);
    }

    /** Online as the platform sees it (its ddnsStatus is 1). */
    boolean online() {
        JsonObject record = record();
        return record != null && record.has("ddnsStatus") && record.get("ddnsStatus").getAsInt() == 1;
    }

    /** A device without a password on record takes any. */
    boolean accepts(String user, String password) {
        JsonObject record = record();
        return record != null && (!record.has("password") || record.get("password").getAsString().equals(password));
    }

    /** Its lenses' channels (0, 2, 4), by the Camnum of its capability set. */
    int[] channels() {
        JsonObject record = record();
        int lenses = 1;
        try {
            lenses = Math.max(1, record.getAsJsonObject("capabilitySet").getAsJsonObject("Cap").getAsJsonObject("Video").get("Camnum").getAsInt());
        } catch (RuntimeException ignored) {
        }
        int[] channels = new int[Math.min(lenses, 3)];
        for (int i = 0; i < channels.length; i++) channels[i] = 2 * i;
        return channels;
    }

    /** The recordings on its card: {begin, end} in unix seconds. */
    public JsonArray card() {
        synchronized (StandIns.platform().cardRecords) {
            return StandIns.platform().cardRecords.computeIfAbsent(uid, u -> new JsonArray());
        }
    }

    /** Records from begin to end (unix seconds) on its card. */
    public void record(long begin, long end) {
        JsonObject recording = new JsonObject();
        recording.addProperty("begin", begin);
        recording.addProperty("end", end);
        JsonArray card = card();
        synchronized (card) {
            card.add(recording);
        }
    }

    /** A recording's file name on the card: record_begin_end.mp4. */
    static String path(long begin, long end) {
        return "record_" + begin + "_" + end + ".mp4";
    }

    /** The card's recordings as {begin, end}, by begin. */
    List<long[]> recordings() {
        List<long[]> list = new ArrayList<>();
        JsonArray card = card();
        synchronized (card) {
            for (JsonElement e : card) {
                list.add(new long[]{e.getAsJsonObject().get("begin").getAsLong(), e.getAsJsonObject().get("end").getAsLong()});
            }
        }
        list.sort((a, b) -> Long.compare(a[0], b[0]));
        return list;
    }

    /** The recording of that file name, or null. */
    long[] find(String path) {
        for (long[] r : recordings()) {
            if (path(r[0], r[1]).equals(path)) return r;
        }
        return null;
    }

    /**
     * One page of a search, as event 18 carries it: the recordings that start between from and to
     * ("yyyyMMddHHmmss"), by time, from offset, at most count.
     */
    String search(String from, String to, int offset, int count) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        JsonArray data = new JsonArray();
        try {
            long start = format.parse(from).getTime() / 1000, stop = format.parse(to).getTime() / 1000;
            List<long[]> found = new ArrayList<>();
            for (long[] r : recordings()) {
                if (r[0] >= start && r[0] <= stop) found.add(r);
            }
            for (int i = offset; i < found.size() && i < offset + count; i++) {
                JsonObject record = new JsonObject();
                record.addProperty("path", path(found.get(i)[0], found.get(i)[1]));
                record.addProperty("time", format.format(new Date(found.get(i)[0] * 1000)));
                data.add(record);
            }
        } catch (ParseException ignored) {
        }
        JsonObject page = new JsonObject();
        page.add("data", data);
        return page.toString();
    }

    /** The playback speed the device was set to through transdata (recorde_playback_speed), 1 if none. */
    double speed() {
        JsonObject params = StandIns.platform().deviceParams.get(uid);
        if (params == null) return 1;
        synchronized (params) {
            return params.has("recorde_playback_speed") ? params.get("recorde_playback_speed").getAsDouble() : 1;
        }
    }

    /**
     * One recording played back on some channels: its clock runs at the device's speed from where
     * it was started or sought, and stops while paused; each channel's frames fall due by that
     * clock, a key frame first and after each seek.
     */
    public final class Playback {
        public final String path;
        public final long begin, end;
        public volatile boolean paused;
        /** Set once the end was reported. */
        boolean ended;
        private long anchorMs, anchorAt = System.currentTimeMillis();
        private double rate = speed();
        /** Per channel: the next frame and whether a key frame is due. */
        private final Map<Integer, int[]> next = new HashMap<>();
        private int nextAudio;

        Playback(String path, long begin, long end, int[] channels) {
            this.path = path;
            this.begin = begin;
            this.end = end;
            for (int channel : channels) next.put(channel, new int[]{0, 1});
        }

        long lengthMs() {
            return (end - begin) * 1000;
        }

        /** Milliseconds into the recording. */
        public synchronized long positionMs() {
            long now = System.currentTimeMillis();
            if (!paused) {
                anchorMs += (long) ((now - anchorAt) * rate);
                rate = speed();
            }
            anchorAt = now;
            return Math.min(anchorMs, lengthMs());
        }

        synchronized void pause(boolean pause) {
            positionMs();
            paused = pause;
        }

        /** Goes to this percent of the recording. */
        synchronized void seek(double percent) {
            positionMs();
            anchorMs = (long) (lengthMs() * percent / 100);
            for (int[] n : next.values()) {
                n[0] = (int) (anchorMs / FRAME_MS);
                n[1] = 1;
            }
            nextAudio = (int) (anchorMs / AUDIO_MS);
        }

        boolean atEnd() {
            return positionMs() >= lengthMs();
        }

        synchronized byte[] video(int channel, int[] info) {
            int[] n = next.get(channel);
            long at = positionMs();
            if (n == null || (long) n[0] * FRAME_MS >= lengthMs() || (long) n[0] * FRAME_MS > at) return new byte[0];
            // A reader more than a second behind skips to now, from a key frame.
            if (at - (long) n[0] * FRAME_MS > 1000) {
                n[0] = (int) (at / FRAME_MS);
                n[1] = 1;
            }
            int f = n[0]++;
            boolean key = n[1] == 1 || f % KEY_EVERY == 0;
            n[1] = 0;
            info[0] = 0;
            info[1] = f * FRAME_MS;
            info[2] = (int) Math.max(1, FRAME_MS / rate);
            return key ? H264.keyFrame(f / KEY_EVERY) : H264.skipFrame(f % KEY_EVERY);
        }

        synchronized byte[] audio(int[] info) {
            long at = positionMs();
            if ((long) nextAudio * AUDIO_MS >= lengthMs() || (long) nextAudio * AUDIO_MS > at) return new byte[0];
            if (at - (long) nextAudio * AUDIO_MS > 1000) nextAudio = (int) (at / AUDIO_MS);
            return tone(nextAudio++, info);
        }
    }

    /**
     * A download of what the card recorded between begin and end (unix seconds), on each of its
     * lenses' channels, at DOWNLOAD_RATE times real time: per 40 ms of recorded time a frame of
     * each channel (type 0), a key frame first and every 10 s, and its sound (type 1, for all
     * channels); info gets channel, type, timestamp (ms from begin) and the recorded time reached
     * (s). A 4-byte frame ends it.
     */
    public final class Download {
        final long begin, end;
        final int[] channels = channels();
        final List<long[]> recorded = recordings();
        final long start = System.currentTimeMillis();
        /** The next 40 ms slot, and the step within it (channels, then sound). */
        private long slot = -1, first = -1;
        private int step;
        private boolean done;

        Download(long begin, long end) {
            this.begin = begin;
            this.end = end;
        }

        private boolean covered(long slot) {
            double t = begin + slot * FRAME_MS / 1000.0;
            for (long[] r : recorded) {
                if (t >= r[0] && t < r[1]) return true;
            }
            return false;
        }

        synchronized byte[] next(int[] info) {
            if (done) return new byte[0];
            if (slot < 0 || step > channels.length) {
                slot++;
                step = 0;
                while (slot * FRAME_MS < (end - begin) * 1000 && !covered(slot)) slot++;
                if (first < 0) first = slot;
            }
            long ms = slot * FRAME_MS;
            if (ms > (System.currentTimeMillis() - start) * DOWNLOAD_RATE) return new byte[0];
            info[2] = (int) ms;
            info[3] = (int) (begin + ms / 1000);
            if (ms >= (end - begin) * 1000) {
                done = true;
                info[0] = channels[0];
                info[1] = 0;
                info[3] = (int) end;
                return new byte[4];
            }
            if (step < channels.length) {
                info[0] = channels[step++];
                info[1] = 0;
                int f = (int) (slot - first);
                return f % (10 * KEY_EVERY) == 0 ? H264.keyFrame(f / KEY_EVERY) : H264.skipFrame(f % KEY_EVERY);
            }
            step++;
            info[0] = channels[0];
            info[1] = 1;
            int[] tone = new int[2];
            byte[] first = tone((int) (ms / AUDIO_MS), tone), second = tone((int) (ms / AUDIO_MS) + 1, tone);
            byte[] sound = new byte[2 * AUDIO_BYTES];
            System.arraycopy(first, 0, sound, 0, AUDIO_BYTES);
            System.arraycopy(second, 0, sound, AUDIO_BYTES, AUDIO_BYTES);
            return sound;
        }
    }

    /** The n-th 20 ms of a 400 Hz tone; info gets codec 3 (PCM) and timestamp. */
    static byte[] tone(int n, int[] info) {
        info[0] = 3;
        info[1] = n * AUDIO_MS;
        byte[] pcm = new byte[AUDIO_BYTES];
        for (int i = 0; i < AUDIO_BYTES / 2; i++) {
            short s = (short) (3000 * Math.sin(2 * Math.PI * 400 * (n * AUDIO_BYTES / 2 + i) / 8000.0));
            pcm[2 * i] = (byte) s;
            pcm[2 * i + 1] = (byte) (s >> 8);
        }
        return pcm;
    }

    /** One channel's live stream: frames fall due every FRAME_MS from its start, a key frame every KEY_EVERY. */
    static final class Stream {
        private final long start = System.currentTimeMillis();
        private int next;

        /** The next access unit once it is due, else an empty array; info gets codec 0, timestamp, duration. */
        synchronized byte[] video(int[] info) {
            long now = System.currentTimeMillis();
            if (now < start + (long) next * FRAME_MS) return new byte[0];
            // A reader that fell behind by more than a second skips to now, as a live camera does.
            if (now - (start + (long) next * FRAME_MS) > 1000) next = (int) ((now - start) / FRAME_MS);
            int n = next++;
            info[0] = 0;
            info[1] = n * FRAME_MS;
            info[2] = FRAME_MS;
            int inGop = n % KEY_EVERY;
            return inGop == 0 ? H264.keyFrame(n / KEY_EVERY) : H264.skipFrame(inGop);
        }

        /** The next 20 ms of audio once due (a 400 Hz tone); info gets codec 3 (PCM) and timestamp. */
        synchronized byte[] audio(int[] info) {
            long now = System.currentTimeMillis();
            if (now < start + (long) next * AUDIO_MS) return new byte[0];
            if (now - (start + (long) next * AUDIO_MS) > 1000) next = (int) ((now - start) / AUDIO_MS);
            return tone(next++, info);
        }
    }

    /**
     * A valid H.264 baseline stream of WIDTH x HEIGHT: key frames of I_PCM macroblocks (a grey
     * ramp that moves with each key frame) and P frames that skip every macroblock.
     */
    public static final class H264 {
        private static final int MBS = (WIDTH / 16) * (HEIGHT / 16);

        public static byte[] sps() {
            Bits b = new Bits();
            b.u(8, 66); // baseline
            b.u(8, 0xC0);
            b.u(8, 30);
            b.ue(0); // sps id
            b.ue(0); // log2_max_frame_num - 4: 4 bits
            b.ue(2); // pic_order_cnt_type
            b.ue(1); // max_num_ref_frames
            b.u(1, 0);
            b.ue(WIDTH / 16 - 1);
            b.ue(HEIGHT / 16 - 1);
            b.u(1, 1); // frame_mbs_only
            b.u(1, 1); // direct_8x8_inference
            b.u(1, 0); // no cropping
            b.u(1, 0); // no VUI
            return b.nal(0x67);
        }

        public static byte[] pps() {
            Bits b = new Bits();
            b.ue(0);
            b.ue(0);
            b.u(1, 0); // CAVLC
            b.u(1, 0);
            b.ue(0);
            b.ue(0);
            b.ue(0);
            b.u(1, 0);
            b.u(2, 0);
            b.se(0);
            b.se(0);
            b.se(0);
            b.u(1, 1); // deblocking filter control present
            b.u(1, 0);
            b.u(1, 0);
            return b.nal(0x68);
        }

        /** SPS, PPS and an IDR slice, each after a 4-byte start code. */
        static byte[] keyFrame(int k) {
            Bits b = new Bits();
            b.ue(0); // first_mb_in_slice
            b.ue(7); // I slice
            b.ue(0);
            b.u(4, 0); // frame_num
            b.ue(k % 2); // idr_pic_id
            b.u(1, 0);
            b.u(1, 0);
            b.se(0);
            b.ue(1); // no deblocking
            for (int mb = 0; mb < MBS; mb++) {
                int mbx = mb % (WIDTH / 16), mby = mb / (WIDTH / 16);
                b.ue(25); // I_PCM
                b.align();
                for (int y = 0; y < 16; y++) {
                    for (int x = 0; x < 16; x++) {
                        b.u(8, 16 + ((mbx * 16 + x + mby * 16 + y + k * 24) % (WIDTH + HEIGHT)) * 219 / (WIDTH + HEIGHT));
                    }
                }
                for (int i = 0; i < 128; i++) b.u(8, 128);
            }
            byte[] sps = sps(), pps = pps(), idr = b.nal(0x65);
            byte[] out = new byte[12 + sps.length + pps.length + idr.length];
            int at = put(out, 0, sps);
            at = put(out, at, pps);
            put(out, at, idr);
            return out;
        }

        /** A P frame that repeats the picture before it. */
        static byte[] skipFrame(int frameNum) {
            Bits b = new Bits();
            b.ue(0);
            b.ue(5); // P slice
            b.ue(0);
            b.u(4, frameNum % 16);
            b.u(1, 0); // num_ref_idx_active_override
            b.u(1, 0); // ref_pic_list_modification
            b.u(1, 0); // adaptive_ref_pic_marking
            b.se(0);
            b.ue(1);
            b.ue(MBS); // mb_skip_run
            byte[] nal = b.nal(0x41), out = new byte[4 + nal.length];
            put(out, 0, nal);
            return out;
        }

        private static int put(byte[] out, int at, byte[] nal) {
            out[at + 3] = 1;
            System.arraycopy(nal, 0, out, at + 4, nal.length);
            return at + 4 + nal.length;
        }
    }

    /** An RBSP bit writer; nal() ends it and adds the header and emulation prevention bytes. */
    static final class Bits {
        private final ByteArrayOutputStream rbsp = new ByteArrayOutputStream();
        private int cur, n;

        void u(int bits, int v) {
            for (int i = bits - 1; i >= 0; i--) bit((v >> i) & 1);
        }

        void ue(int v) {
            int len = 32 - Integer.numberOfLeadingZeros(v + 1);
            u(len - 1, 0);
            u(len, v + 1);
        }

        void se(int v) {
            ue(v <= 0 ? -2 * v : 2 * v - 1);
        }

        void align() {
            while (n != 0) bit(0);
        }

        private void bit(int b) {
            cur = (cur << 1) | b;
            if (++n == 8) {
                rbsp.write(cur);
                cur = 0;
                n = 0;
            }
        }

        byte[] nal(int header) {
            bit(1);
            align();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(header);
            int zeros = 0;
            for (byte x : rbsp.toByteArray()) {
                if (zeros >= 2 && (x & 0xFF) <= 3) {
                    out.write(3);
                    zeros = 0;
                }
                out.write(x);
                zeros = x == 0 ? zeros + 1 : 0;
            }
            return out.toByteArray();
        }
    }
}
