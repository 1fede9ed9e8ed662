// Stand-in for the native ipcsdk library behind com.selvenex.ipcam.dev (libipcsdk.so, absent): a
// Robolectric shadow that opens the uid's StandInCamera through the relay the HTTP look-ups named,
// answers the live-view, SD-card playback and download calls of the JNI contract and raises the
// library's events from a thread of its own. The native calls not implemented here do nothing and
// return 0 or null.
package com.selvenex.ipcam;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import standin.StandIns;

@Implements(dev.class)
public class ShadowDev {
    private static final AtomicLong handles = new AtomicLong(0x1000);
    private static final Map<Long, Session> sessions = new ConcurrentHashMap<>();
    /** Events go out from here, holding no lock that the polling calls take. */
    private static final ScheduledExecutorService events = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "ipcsdk-events");
        t.setDaemon(true);
        return t;
    });

    @RealObject
    private dev real;

    /** One opened link to a camera. */
    private static final class Session {
        final StandInCamera camera;
        final dev owner;
        volatile boolean connected, talking;
        final Map<Integer, StandInCamera.Stream> video = new ConcurrentHashMap<>();
        volatile StandInCamera.Stream audio;
        volatile StandInCamera.Playback playback;
        final Map<Long, StandInCamera.Download> downloads = new ConcurrentHashMap<>();

        Session(StandInCamera camera, dev owner) {
            this.camera = camera;
            this.owner = owner;
        }
    }

    /** onEventMessage takes the event type first, then its argument and text. */
    private static void raise(Session s, int type, int arg, String text, long delayMs) {
        events.schedule(() -> {
            if (type == 1) s.connected = true;
            s.owner.onEventMessage(type, arg, text);
        }, delayMs, TimeUnit.MILLISECONDS);
    }

    private static Session open(long handle) {
        Session s = sessions.get(handle);
        return s != null && s.connected ? s : null;
    }

    /** Arguments as the Java side passes them: ddns server, uid, relay host and port, user, password, 0. */
    @Implementation
    protected long OpenCameraByDistribute(String ddnsServer, String uid, String relayHost, int relayPort,
                                          String user, String password, int subTypeId) {
        StandInCamera camera = StandInCamera.get(uid);
        camera.openedVia = relayHost + ":" + relayPort;
        long handle = handles.incrementAndGet();
        Session s = new Session(camera, real);
        sessions.put(handle, s);
        boolean reached = StandIns.platform() != null && StandIns.platform().url().equals("http://" + camera.openedVia);
        // The link comes up (1) or fails: 2 camera or relay unreachable, 17 wrong user or password.
        if (!reached || !camera.online()) {
            raise(s, 2, 0, "", 100);
        } else if (!camera.accepts(user, password)) {
            raise(s, 17, 0, "", 100);
        } else {
            raise(s, 1, 0, "", 100);
        }
        return handle;
    }

    @Implementation
    protected int CloseCamera(long handle) {
        Session s = sessions.remove(handle);
        if (s != null) {
            s.camera.streaming.removeAll(s.video.keySet());
            if (s.talking) s.camera.talking = false;
            s.camera.showingPhone = false;
            if (s.playback != null && s.camera.playing == s.playback) s.camera.playing = null;
            s.camera.downloads.removeAll(s.downloads.values());
        }
        return 0;
    }

    /** 2 connected, 1 still connecting, 0 closed. */
    @Implementation
    protected int QueryCameraStatus(long handle) {
        Session s = sessions.get(handle);
        return s == null ? 0 : s.connected ? 2 : 1;
    }

    @Implementation
    protected int StartRealPlay(long handle, int channel) {
        Session s = open(handle);
        if (s == null) return -1;
        s.video.put(channel, new StandInCamera.Stream());
        s.camera.streaming.add(channel);
        raise(s, 3, 0, "0,0," + StandInCamera.FRAME_MS + "," + StandInCamera.WIDTH + "," + StandInCamera.HEIGHT, 0);
        return 0;
    }

    @Implementation
    protected int StopRealPlayChid(long handle, int channel) {
        Session s = sessions.get(handle);
        if (s == null) return -1;
        s.video.remove(channel);
        s.camera.streaming.remove(channel);
        return 0;
    }

    @Implementation
    protected int StopRealPlay(long handle) {
        Session s = sessions.get(handle);
        if (s == null) return -1;
        s.camera.streaming.removeAll(s.video.keySet());
        s.video.clear();
        return 0;
    }

    @Implementation
    protected int StartListenIn(long handle, int channel) {
        Session s = open(handle);
        if (s == null) return -1;
        s.audio = new StandInCamera.Stream();
        raise(s, 4, 0, "0,8000,16,0", 0);
        return 0;
    }

    @Implementation
    protected int StopListenIn(long handle, int channel) {
        Session s = sessions.get(handle);
        if (s == null) return -1;
        s.audio = null;
        return 0;
    }

    /** Never null: an empty array while nothing is due. */
    @Implementation
    protected byte[] GetVideoData(long handle, int channel, int[] info) {
        Session s = open(handle);
        StandInCamera.Playback playback = s == null ? null : s.playback;
        if (playback != null) {
            byte[] frame = playback.video(channel, info);
            // The end of the recording is told once (event 14).
            if (frame.length == 0 && !playback.ended && playback.atEnd()) {
                playback.ended = true;
                raise(s, 14, 0, "", 0);
            }
            return frame;
        }
        StandInCamera.Stream stream = s == null ? null : s.video.get(channel);
        return stream == null ? new byte[0] : stream.video(info);
    }

    @Implementation
    protected byte[] GetAudioData(long handle, int[] info) {
        Session s = open(handle);
        if (s != null && s.playback != null) return s.playback.audio(info);
        StandInCamera.Stream stream = s == null ? null : s.audio;
        return stream == null ? new byte[0] : stream.audio(info);
    }

    /** The camera opens its speaker and confirms with event 5, or answers 10 (2: busy) while another phone talks. */
    @Implementation
    protected int StartTalk(long handle) {
        Session s = open(handle);
        if (s == null) return -1;
        if (s.camera.talking && !s.talking) {
            raise(s, 10, 2, "", 50);
            return 0;
        }
        s.talking = true;
        s.camera.talking = true;
        raise(s, 5, 0, "", 50);
        return 0;
    }

    @Implementation
    protected int StopTalk(long handle) {
        Session s = sessions.get(handle);
        if (s == null) return -1;
        if (s.talking) s.camera.talking = false;
        s.talking = false;
        return 0;
    }

    /** The camera's screen shows the phone's video: confirmed with event 26. */
    @Implementation
    protected int StartReverVideo(long handle, int direct, int width, int height, int bitCount, int fps) {
        Session s = open(handle);
        if (s == null) return -1;
        s.camera.showingPhone = true;
        raise(s, 26, 0, "", 50);
        return 0;
    }

    @Implementation
    protected int SendReverVideoData(long handle, byte[] data, int timestamp, int length, long timeMs) {
        Session s = open(handle);
        if (s == null || !s.camera.showingPhone) return -1;
        s.camera.reverseVideo.add(Arrays.copyOf(data, length));
        return 0;
    }

    @Implementation
    protected int StopReverVideo(long handle) {
        Session s = sessions.get(handle);
        if (s == null) return -1;
        s.camera.showingPhone = false;
        return 0;
    }

    @Implementation
    protected int SendVoiceData(long handle, byte[] buf, int len) {
        Session s = open(handle);
        if (s == null || !s.talking) return -1;
        synchronized (s.camera.talk) {
            s.camera.talk.write(buf, 0, len);
        }
        return 0;
    }

    /** The echo reference: the camera's audio as the phone played it. */
    @Implementation
    protected int SendVoiceRefData(long handle, byte[] buf, int len) {
        Session s = open(handle);
        if (s == null) return -1;
        s.camera.echo += len;
        return 0;
    }

    @Implementation
    protected int AgcVoice(long handle, boolean enable) {
        return open(handle) == null ? -1 : 0;
    }

    /** Arguments: the PTZ code (SocketClient.COM_AVD_*), then the step. */
    @Implementation
    protected int PTZCtrlStandard(long handle, int code, int step) {
        Session s = open(handle);
        if (s == null) return -1;
        s.camera.ptz.add(code);
        return 0;
    }

    /** Arguments: the preset (from 1), then 0 go, 1 set, 2 delete. */
    @Implementation
    protected int PTZCtrlPreset(long handle, int preset, int action) {
        Session s = open(handle);
        if (s == null) return -1;
        if (action == 1) {
            s.camera.presets.add(preset);
        } else if (action == 2) {
            s.camera.presets.remove(preset);
        } else if (s.camera.presets.contains(preset)) {
            s.camera.position = preset;
        }
        return 0;
    }

    @Implementation
    protected int PTZZoom(long handle, int cmd) {
        Session s = open(handle);
        if (s == null) return -1;
        s.camera.zoom.add(cmd);
        return 0;
    }

    /** The camera's clock, in seconds. */
    @Implementation
    protected int GetOSDTime(long handle) {
        return open(handle) == null ? -1 : (int) (System.currentTimeMillis() / 1000);
    }

    /** Arguments: channel, the day's bounds ("yyyyMMddHHmmss"), offset and page size; the page comes as event 18. */
    @Implementation
    protected int VODSearch(long handle, short channel, String begin, String end, short offset, short count) {
        Session s = open(handle);
        if (s == null) return -1;
        raise(s, 18, 0, s.camera.searchUnanswered ? null : s.camera.search(begin, end, offset, count), 50);
        return 0;
    }

    /**
     * Plays a recording of the card on these channels: event 7 once it starts, or 28 with 1 for a
     * file the card lacks and 2 while the card plays back to another phone.
     */
    @Implementation
    protected int VODStartPlayRecordChid(long handle, String filename, int[] channels, int count) {
        Session s = open(handle);
        if (s == null) return -1;
        long[] recording = s.camera.find(filename);
        StandInCamera.Playback other = s.camera.playing;
        if (recording == null || (other != null && other != s.playback)) {
            raise(s, 28, recording == null ? 1 : 2, "", 50);
            return 0;
        }
        s.playback = s.camera.new Playback(filename, recording[0], recording[1], java.util.Arrays.copyOf(channels, count));
        s.camera.playing = s.playback;
        raise(s, 7, 0, "", 50);
        return 0;
    }

    @Implementation
    protected int VODStartPlayRecord(long handle, String filename) {
        return VODStartPlayRecordChid(handle, filename, new int[]{0}, 1);
    }

    @Implementation
    protected int VODStopPlayRecord(long handle) {
        Session s = sessions.get(handle);
        if (s == null) return -1;
        if (s.playback != null && s.camera.playing == s.playback) s.camera.playing = null;
        s.playback = null;
        return 0;
    }

    /** The position in percent of the recording. */
    @Implementation
    protected int VODSeekPlayRecordDouble(long handle, double percent) {
        Session s = open(handle);
        if (s == null || s.playback == null) return -1;
        s.playback.seek(percent);
        return 0;
    }

    /** 1 pauses, 0 resumes. */
    @Implementation
    protected int VODPauseResumePlayRecord(long handle, int pause) {
        Session s = open(handle);
        if (s == null || s.playback == null) return -1;
        s.playback.pause(pause == 1);
        return 0;
    }

    /** Seconds. */
    @Implementation
    protected int VODGetRecordTotalTime(long handle) {
        Session s = open(handle);
        return s == null || s.playback == null ? -1 : (int) (s.playback.end - s.playback.begin);
    }

    /** Seconds into the recording. */
    @Implementation
    protected int VODGetCurrentTimestamp(long handle) {
        Session s = open(handle);
        return s == null || s.playback == null ? -1 : (int) (s.playback.positionMs() / 1000);
    }

    /**
     * What the card recorded from begin to end (unix seconds); event 6 gives the stream's
     * parameters (video type, duration, bit rate, frame rate, size, format, sample rate, bits, mode).
     */
    @Implementation
    protected long VODStartDownloadByTime(long handle, int channel, int begin, int end, String path) {
        Session s = open(handle);
        if (s == null || end <= begin) return 0;
        long id = handles.incrementAndGet();
        StandInCamera.Download download = s.camera.new Download(begin, end);
        s.downloads.put(id, download);
        s.camera.downloads.add(download);
        raise(s, 6, 0, "0," + (end - begin) + ",1024," + 1000 / StandInCamera.FRAME_MS + "," + StandInCamera.WIDTH + ","
                + StandInCamera.HEIGHT + ",1,8000,16,1", 50);
        return id;
    }

    @Implementation
    protected byte[] GetVODDownloadByTimeData(long handle, long download, int[] info) {
        Session s = open(handle);
        StandInCamera.Download d = s == null ? null : s.downloads.get(download);
        return d == null ? new byte[0] : d.next(info);
    }

    @Implementation
    protected int VODStopDownload(long handle, long download) {
        Session s = sessions.get(handle);
        if (s == null) return -1;
        StandInCamera.Download stopped = s.downloads.remove(download);
        if (stopped != null) s.camera.downloads.remove(stopped);
        return 0;
    }
}
