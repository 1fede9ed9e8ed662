/*
 * Drives one networked camera through a shared SocketClient. It resolves the device over HTTP and
 * connects, then runs worker threads per stream: a VideoThread for each channel, one AudioThread,
 * a TalkThread for microphone upload, and download threads for recordings. Each worker polls the
 * socket for frames. It feeds VideoPlayer, AudioPlayer and Recorder instances and paces itself by
 * the frame duration. Socket events arrive in mEventCallback, which turns them into handler
 * messages and starts threads that wait on device confirmation. The flags bAudioStart, bTalkStart,
 * bTalkPause, bRecordPlay and bReverVideoStart are shared between caller threads and workers, and
 * the stop methods use them to decide what to tear down.
 */
package com.selvenex.ipcam.p2p;

import android.graphics.RectF;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.selvenex.ipcam.MediaFetch;
import com.selvenex.ipcam.MultiViewParams;
import com.selvenex.ipcam.MyLog;
import com.selvenex.ipcam.VideoInfo;
import com.selvenex.ipcam.dev;
import com.selvenex.ipcam.http.HttpApiClient;
import com.selvenex.ipcam.mediaplayer.AudioPlayer;
import com.selvenex.ipcam.mediaplayer.Recorder;
import com.selvenex.ipcam.mediaplayer.VideoPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class MediaFetchRayCommP2P extends MediaFetch {
    private static final String TAG="MediaFetchRayCommP2P";
    
    /**
     * Single connection used by every worker thread and control method; sumSize on it is a byte
     * counter that the audio and video threads both add to.
     */
    private SocketClient socket;
    /**
     * Set only after a VOD start call succeeds; every VOD control method returns 0 while it is
     * false, and closecamera uses it to decide whether to stop playback.
     */
    private boolean bRecordPlay = false;
    /**
     * Gates sendReverVideoData and tells event 26 whether to confirm the reverse video or to stop
     * it again on the device.
     */
    private boolean bReverVideoStart = false;
	/**
	 * Set by startTalk once socket.startvoice returns 0; the microphone thread itself is only
	 * created later, when event 5 arrives while this is still true.
	 */
	private boolean bTalkStart = false;
	/**
	 * Checked by sendTalkData: while paused the microphone keeps being read, but each buffer is
	 * dropped instead of sent.
	 */
	private boolean bTalkPause = false;

	/**
	 * Records 8 kHz mono 16-bit PCM from the microphone and hands each buffer to sendTalkData
	 * until close clears the run flag.
	 */
	public class TalkThread extends Thread {
        /**
         * The loop checks this only between reads, so a stop request takes effect after the
         * current blocking read returns.
         */
        private boolean m_keep_running = true;
        /**
         * Starting value only; run replaces it with the platform minimum buffer size, which then
         * sets both the buffer length and the read size.
         */
        private int m_in_size = 1024;
        protected AudioRecord m_in_rec;
		private AcousticEchoCanceler  mCanceler;
        
        /**
         * Blocks the caller until run has left its loop and released the AudioRecord, so endTalk
         * returns only after the microphone is freed.
         */
        public void close() {
        	m_keep_running = false;
			try {
				join();
			} catch( Exception e ){
				e.printStackTrace();
			}
		}
        
        /**
         * Scales little-endian 16-bit samples by gain and clamps them. Example: bytes 0x10,0x27
         * give 10000; with gain 4 that is 40000, pinned to 32767 and written as 0xFF,0x7F. Each
         * step reads index i+1, so size should be even and within both arrays; the return value is
         * always 0.
         */
        public int amplifyPCMData(byte[] audiodata,int size, byte[] outdata, float gain) {
			int i = 0;
			float tmpdata = 0;
			short srcdata = 0;
			short outshort = 0;
			while(i < size) {
				// The low byte is masked to stay unsigned while the high byte keeps its sign, so
				// bytes 0x00,0xFF decode to -256 rather than 65280.
				srcdata = (short)(((audiodata[i] & 0xFF)) | (audiodata[i+1] << 8));
				outshort = srcdata;
				tmpdata = gain*srcdata;
				// In-range products are truncated toward zero by the cast; products past either
				// limit are pinned to 32767 or -32768 instead of wrapping.
				if((tmpdata < 32767) && (tmpdata > -32768)) {
					outshort = (short) tmpdata;
				} else if (tmpdata > 32767) {
					outshort = (short) 32767;
				} else if (tmpdata < -32768) {
					outshort = (short) -32768;
				}
				outdata[i] = (byte) (outshort & 0xff);
				outdata[i+1] = (byte)((outshort >> 8 ) & 0xff);
				i = i + 2;
			}
			return 0;
		}

        @Override
        public void run() {
			// The minimum size for this format also becomes the read chunk, so every sendTalkData
			// call receives a buffer of exactly this length.
			m_in_size = AudioRecord.getMinBufferSize(8000, 
					AudioFormat.CHANNEL_IN_MONO, 
					AudioFormat.ENCODING_PCM_16BIT);
			try {
				// If construction throws, m_in_rec stays null, startRecording below then throws
				// into the outer catch, and the thread ends without sending anything.
				m_in_rec = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, 
						8000, 
						AudioFormat.CHANNEL_IN_MONO, 
						AudioFormat.ENCODING_PCM_16BIT, 
						m_in_size);
				MyLog.i(TAG, "AcousticEchoCanceler not Available");
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
        	Log.i(TAG, "open mic size " + m_in_size);
        	// The same array is passed to sendTalkData on every pass and is overwritten by the
        	// next read.
        	byte[] buffer = new byte[m_in_size];
            try {
                m_in_rec.startRecording();
                int r = 0;
                while (m_keep_running) {
                	// The whole buffer is passed on regardless of the count read returns.
                	r = m_in_rec.read(buffer, 0, m_in_size);
                	Log.v(TAG, "read mic data size " + buffer.length + ", return " + r + ", " + buffer[0] + " " + buffer[1] + " " + buffer[2] + " " + buffer[3]);
                	// sendTalkData drops the buffer unless talk is started and not paused, so
                	// pausing needs no change to this loop.
                	sendTalkData(buffer);
                }
                m_in_rec.stop();
            } catch (Exception e){
                e.printStackTrace();
            }
			if (mCanceler != null) {
				mCanceler.release();
				mCanceler = null;
			}
            // Reached after the loop ends or after a failure, so the recorder is released on both
            // paths and getSessionid then reports -1.
            if( m_in_rec != null ) {
            	m_in_rec.release();
            	m_in_rec = null;
            }
        }

        /**
         * Returns -1 before the recorder is built and after run has released it.
         */
        public int getSessionid() {
        	if( m_in_rec != null )
        		return m_in_rec.getAudioSessionId();
        	else
        		return -1;
        }
	}
	/**
	 * Created by event 5 when the device confirms talk, and closed and cleared by endTalk.
	 */
	private TalkThread mTalkthread = null;

	/**
	 * Shared switch read by the audio and video threads: audio frames are played and echoed back
	 * only while it is true, and it is also passed along with every player and recorder push.
	 * startAudio, endAudio, VODMute, VODUnMute and the VOD start and stop methods set it.
	 */
	private boolean bAudioStart = false;
	/**
	 * Polls the socket for audio frames, plays them while bAudioStart is set, and passes each
	 * frame to every attached recorder.
	 */
	public class AudioThread extends Thread {
		private boolean mRunning = false;
		/**
		 * Read by StopRealPlay to stop audio listening on the channel that started it.
		 */
		private int mChannalID = 0;
		/**
		 * Stays 0, so AudioPlayer.create always receives session 0.
		 */
		private int mSessionID = 0;
		private AudioPlayer audioPlayer = null;
		/**
		 * Guarded by this thread object's monitor: addRecorder, delRecorder and the push loop in
		 * run all lock it, so the list does not change while it is being walked.
		 */
		private List<Recorder> mRecorderList = new ArrayList<Recorder>();

		public AudioThread( int channelID ) {
			mRunning = true;
			mChannalID = channelID;
			audioPlayer = AudioPlayer.create(mChannalID, mSessionID);
		}

		/**
		 * Joins before closing the player so run can no longer push into a closed player.
		 */
		public void close() {
			mRunning = false;
			try {
				join();
				if(audioPlayer != null){
					audioPlayer.close();
					audioPlayer = null;
				}
			} catch( Exception e ){
				e.printStackTrace();
			}
		}

		public AudioPlayer getPlayer() {
			return audioPlayer;
		}

		public synchronized void addRecorder(Recorder recorder) {
			mRecorderList.add(recorder);
		}

		public synchronized void delRecorder(Recorder recorder) {
			mRecorderList.remove(recorder);
		}

		/**
		 * Output array for getaudiodata, reused across calls: slot 0 receives the codec id and
		 * slot 1 the timestamp.
		 */
		private int[] audioinfo = new int[2];

		@Override
		public void run() {
			while( mRunning ) {
				try {
					// An empty array means no frame is ready, and the loop waits 10 ms; a null
					// return would throw at the length check, which the outer catch logs before
					// the loop continues.
					byte[] data = socket.getaudiodata(audioinfo);
					if( data.length == 0 ) {
						Thread.sleep(10);
						continue;
					}
					
					int codecid = audioinfo[0];
					int timestamp = audioinfo[1];
					MyLog.v(TAG, "onAudioData datalen " + data.length + ", timestamp " + timestamp);
					if( audioPlayer != null ) {
						try {
							// Counts every received frame, including those not played while audio
							// is off.
							audioPlayer.mAudioFrameNum++;
							if(bAudioStart) {
								audioPlayer.push(0, data, timestamp);
								// The played frame is also sent back to the socket as voice
								// reference data; muted frames are neither played nor sent.
								socket.sendvoicerefdata(data);
							}

							// Locks the same monitor as addRecorder and delRecorder, so
							// startRecord and stopRecord cannot change the list mid-iteration.
							synchronized(this) {
								if( mRecorderList != null ) {
									for(Recorder recorder : mRecorderList) {
										// Audio frames go in as stream type 1, while VideoThread
										// pushes video as type 0 into the same kind of Recorder.
										recorder.push(1, codecid, data, timestamp, bAudioStart);
									}
								}
							}
						} catch(Exception e) {
							e.printStackTrace();
						}
					}
					// Added even when no player exists, so getSumSize counts all received audio
					// and video bytes since the last reset.
					socket.sumSize += data.length;
				} catch( Exception e ) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Pulls frames for one channel and creates its VideoPlayer only once the target view has a
	 * nonzero size. It rebuilds the player when the codec changes, waits for a key frame after a
	 * seek, copies frames to an attached recorder, and sleeps out each frame's duration.
	 */
	public class VideoThread extends Thread {
		private boolean mRunning = false;
		private int mChannel = 0;
		private View mView1 = null;
		private View mView2 = null;
		private RectF mRect1;
		private RectF mRect2;
		/**
		 * Set by updateView on the caller's thread and consumed by run on the next frame that
		 * reaches an existing player.
		 */
		private boolean mUpdate = false;
		private VideoPlayer videoPlayer = null;
		/**
		 * Swapped by startRecord and stopRecord through setRecorder; run pushes each video frame
		 * into it while it is non-null.
		 */
		private Recorder mRecorder = null;

		public VideoThread( MultiViewParams param ) {
			mChannel = param.mChannelID;
			mView1 = param.mView1;
			mView2 = param.mView2;
			mRect1 = param.mRect1;
			mRect2 = param.mRect2;
			mUpdate = false;
			mRunning = true;
		}

		/**
		 * Joins first so run stops using the player before it is closed.
		 */
		public void close() {
			mRunning = false;
			try {
				join();
				if(videoPlayer != null){
					videoPlayer.close();
					videoPlayer = null;
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
		}
		public VideoPlayer getPlayer() {
			return videoPlayer; 
		}

		public synchronized void setRecorder(Recorder recorder) {
			mRecorder = recorder;
		}

		/**
		 * Parameters for a different channel are ignored; the new views only reach the player on
		 * the next frame it receives.
		 */
		public synchronized void updateView(MultiViewParams param) {
			if( param.mChannelID != mChannel ) {
				return;
			}
			mView1 = param.mView1;
			mView2 = param.mView2;
			mRect1 = param.mRect1;
			mRect2 = param.mRect2;
			mUpdate = true;
		}

		/**
		 * Output array for getvideodata: slot 0 codec id, slot 1 timestamp, slot 2 frame duration
		 * in milliseconds.
		 */
		private int[] videoinfo = new int[3];

		@Override
		public void run() {
			int codecid = 0;
			int keyframeflag = 0;
			int timestamp = 0;
			int duration = 0;
			boolean bNorecv = false;
			// Time of the last received frame; the no-data check compares the clock against it.
			long nextTime = System.currentTimeMillis();
			while( mRunning ) {
				try {
					byte[] data = socket.getvideodata(mChannel, videoinfo);
					if(data == null || data.length == 0){
						// After more than 3000 ms without a frame, message 34 is posted; bNorecv
						// is not cleared later, so only the first such gap in this thread's life
						// posts it.
						if( System.currentTimeMillis() - nextTime > 3000 ){
							if(bNorecv == false){
								bNorecv = true;
								sendMessage(34, 0, 0, "没有收到视频数据");
							}
						}
						Thread.sleep(10);
						continue;
					}
					codecid = videoinfo[0];
					timestamp = videoinfo[1];
					duration = videoinfo[2];
					long now = System.currentTimeMillis();
					nextTime = now;

					// A codec change closes the current player so the block below builds a new one
					// for the new codec.
					if( videoPlayer != null && videoPlayer.getCodec() != codecid ) {
						videoPlayer.close();
						videoPlayer = null;
					}
					if( videoPlayer == null ) {
						// Until the view has been laid out with a nonzero size no player exists,
						// so those frames are only counted in sumSize and paced, not shown or
						// recorded.
						if( mView1 != null && mView1.getWidth()>0 && mView1.getHeight()>0 ) {
							videoPlayer = VideoPlayer.create(mChannel, mVideoInfo.getDecoderType(), codecid, mView1, mView2, mRect1, mRect2, mYUVCallback);
						}
					}
					if( videoPlayer != null ) {
						if( mUpdate ) {
							videoPlayer.updateView(mView1, mView2, mRect1, mRect2);
							mUpdate = false;
						}
						// Codec id 0 is checked with the H.264 key-frame test and any other id
						// with the H.265 test.
						if(codecid == 0)
							keyframeflag = videoPlayer.isKeyFrameH264(data);
						else
							keyframeflag = videoPlayer.isKeyFrameH265(data);
						// After a seek, frames are discarded until one is flagged 1; the continue
						// also skips sumSize and pacing for them.
						if(videoPlayer.bSeekPlay) {
							MyLog.d(TAG, "bSeekPlay is true, need IFrame");
							if(keyframeflag != 1) {
								continue;
							}

							videoPlayer.bSeekPlay = false;
							MyLog.d(TAG, "Got Video IFrame");
						}
						try{
							// Frames flagged 2 are still decoded and recorded but not counted in
							// mVideoFrameNum.
							if(keyframeflag != 2) {
								videoPlayer.mVideoFrameNum++;
							}
							videoPlayer.push(codecid, data, timestamp, bAudioStart);
							if( mRecorder != null ) {
								mRecorder.push(0, codecid, data, timestamp, bAudioStart);
							}
							// The flag lives on the player, so message 1 is posted once per
							// player, including again for a player rebuilt after a codec change.
							if(!videoPlayer.bPlayNotify) {
								if (videoPlayer.getPlayStatus() == 1) {
									videoPlayer.bPlayNotify = true;
									sendMessage(1, 0, 0, null);
									MyLog.i("MediaFetchRayCommP2P","handler sendMessage MSG_START_PLAY");
								} 
							}
						}catch(Exception e1) {
							e1.printStackTrace();
						}
					}
					socket.sumSize += data.length;
					// Pacing: with a 40 ms duration and 15 ms spent on this frame, the thread
					// sleeps 25 ms; if handling took the full duration or longer, it does not
					// sleep.
					int wait = (int)(System.currentTimeMillis()-now); 
					MyLog.v(TAG, mChannel + " onVideoData datalen " + data.length + ", timestamp " + timestamp + ", duration "+ duration + ", lapse " + wait);
					if( duration > wait )
						Thread.sleep(duration - wait);
				}catch(InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Reads by-time download data from the socket and writes each channel to its own Recorder
	 * file. It reports progress through the callback and finishes when a 4-byte video payload
	 * arrives.
	 */
	public class DownloadThread extends Thread {
		private boolean mRunning = false;
		private long mDownloadHandle = 0;
		/**
		 * The fields from here to soundmode hold defaults that event 6 overwrites from the
		 * device's reply before it starts this thread.
		 */
		private int videotype = 0;
		private int mStarttime = 0;
		private int mEndtime = 0;
		private int mDuration = 0;
		private int mFramecount = 0;
		private double mPercent = 0;
		private int bitRate = 1024;
		private int frameRate = 20;
		private int width = 1920;
		private int height = 1080;
		private int format = 1;
		private int samplerate = 8000;
		private int bitwidth = 16;
		private int soundmode = 1;

		private String mFileName = null;
		private vodDownloadCallback mCallback = null;
		/**
		 * Keyed by channel id; filled lazily in run and emptied by run's final cleanup or by
		 * close.
		 */
		private HashMap<Integer,Recorder> mRecorderList = new HashMap<Integer,Recorder>();

		/**
		 * Builds the thread without starting it; event 6 fills in the stream parameters and then
		 * calls start.
		 */
		public DownloadThread(long handle, int starttime, int endtime, String fileName, vodDownloadCallback callback) {
			mRunning = true;
			mFileName = fileName;
			mCallback = callback;
			mDownloadHandle = handle;
			mStarttime = starttime;
			mEndtime = endtime;
			mDuration = endtime - starttime;
			mFramecount = 0;
		}
        
		/**
		 * Runs only while mRunning is set; if run already ended on the end marker, it has closed
		 * the recorders itself. Joining a thread that was never started returns at once.
		 */
		public void close() {
			if (mRunning) {
				mRunning = false;
				try {
					join();
					for( Map.Entry<Integer,Recorder> entry : mRecorderList.entrySet()) {
						int key = entry.getKey();
						Recorder recorder = entry.getValue();
						recorder.close();
					}
					mRecorderList.clear();
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void run() {
			// Output array for VODGetDownloadDataByTime: channel, frame type, timestamp and
			// current record time, in that order.
			int[] activeinfo = new int[4];
			while( mRunning ) {
				try {
					byte[] data = socket.VODGetDownloadDataByTime(mDownloadHandle, activeinfo);
					if( data.length == 0 ) {
						Thread.sleep(10);
						continue;
					}
					int channel = activeinfo[0];
					int type = activeinfo[1];
					int timestamp = activeinfo[2];
					int curtime = activeinfo[3];
					// Type 1 frames go to every channel's recorder and skip progress; any that
					// arrive before the first recorder exists are dropped.
					if(type == 1) {
						for( Map.Entry<Integer,Recorder> entry : mRecorderList.entrySet()) {
							Integer channelID = entry.getKey();
							Recorder recorder = entry.getValue();
							if(recorder != null) {
								recorder.push(type, videotype, data, timestamp, true);
							}
						}
						continue;
					}
					// Each channel gets its own file with the channel inserted before the
					// extension; for example "a.mp4" on channel 2 becomes "a_2.mp4". Without
					// ".mp4" in the name, every channel uses the same name.
					Recorder recorder = mRecorderList.get(channel);
					if( recorder == null ) {
						String name = mFileName.replace(".mp4", "_" + channel+".mp4");
						recorder = Recorder.create(videotype, width, height, name, true, null);
						mRecorderList.put(channel, recorder);
					}

					if(type == 0) {
						mFramecount++;
					}
					// Integer arithmetic before the double store: start 1000, end 1200, current
					// 1150 gives 150*100/200 = 75. An end equal to start throws
					// ArithmeticException, which the catch below logs before polling again.
					mPercent = (curtime - mStarttime )*100 / (mEndtime - mStarttime);
					
					if(mPercent < 0 )
						mPercent = 0;
					// An exact 100 is reported as 99, and values above 100 are pinned to 100.
					if(mPercent == 100)
						mPercent = 99;
					if(mPercent > 100)
						mPercent = 100;
					// Progress fires when the video frame count is a multiple of 20, which
					// includes 0 before any video frame has been counted.
					if((mFramecount % 20) == 0) {
						MyLog.v(TAG, mFileName + " download update percent " + mPercent);
						if( mCallback != null ) {
							mCallback.onVODDownloadProgress(mPercent);
						}
					}

					// A 4-byte video payload marks the end: every file is closed and reported
					// complete, and the loop exits; the cleanup after the loop then runs as well.
					if(data.length == 4 && type == 0) {
						for( Map.Entry<Integer,Recorder> entry : mRecorderList.entrySet()) {
							Integer channelID = entry.getKey();
							recorder = entry.getValue();
							recorder.close();
							if( mCallback != null ) {
								mCallback.onVODDownloadComplete(recorder.mRecorderPath);
								MyLog.i(TAG, recorder.mRecorderPath + " download complete");
							}
						}
						mRunning = false;
						break;
					}
					MyLog.v(TAG, "onDownloadByTime datalen " + data.length + ", type " + activeinfo[0] + ", timestamp " + activeinfo[1] + ", framecount " + mFramecount + ", percent " + mPercent);
					if(recorder != null) {
						recorder.push(type, videotype, data, timestamp, true);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Runs after both a close request and the end marker, so recorders are closed on
			// either path.
			for( Map.Entry<Integer,Recorder> entry : mRecorderList.entrySet()) {
				Integer channelID = entry.getKey();
				Recorder recorder = entry.getValue();
				recorder.close();
			}
			mRecorderList.clear();
		}
	}

	/**
	 * Raw-file download thread from the four-argument VODStartDownload; while it exists,
	 * VODDownloadData returns null.
	 */
	protected Thread mVodDownloadThread = null;
	/**
	 * By-time download thread; event 6 starts it and VODStopDownload closes it.
	 */
	protected DownloadThread mVodDownloadByTimeThread = null;
	/**
	 * One VideoThread per channel id; the synchronized methods read and change it under this
	 * object's monitor.
	 */
	protected HashMap<Integer,VideoThread> mVideoThreadList = new HashMap<Integer,VideoThread>();
	private AudioThread mAudioThread = null;
	/**
	 * Nonzero while a download is open; closecamera uses it to decide whether to stop the
	 * download.
	 */
	private long mVodDownloadHandle = 0;

	/**
	 * Field initializers run before this body, so mEventCallback already exists when it is handed
	 * to the socket, which then reports events through it.
	 */
	public MediaFetchRayCommP2P(Handler handler, VideoInfo info) {
		super(handler, info);
		socket = new SocketClient(info.getDdnsServer(), info.getDdnsname(), info.getUsername(), info.getPassword(), mEventCallback);
	}

	/**
	 * Passed to every VideoPlayer; forwards decoded frame data to the base class's
	 * mYuvDataCallback only while one is set.
	 */
	private VideoPlayer.yuvDataCallback mYUVCallback = new VideoPlayer.yuvDataCallback() {
		@Override
		public void onData(int format, int size, byte[] outdata) {
			if(mYuvDataCallback != null) {
				mYuvDataCallback.onData(format, size, outdata);
			}
		}
	};

	/**
	 * Turns socket event types into handler message codes. Some events also update stored results
	 * or invoke callbacks, and events 5 and 6 start the talk and download threads that wait for
	 * device confirmation.
	 */
	private dev.eventCallback mEventCallback = new dev.eventCallback() {
		@Override
		public void onEventMessage(int type, int arg, String arg1) {
			super.onEventMessage(type, arg, arg1);
			switch( type ) {
			case 0: {
				MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive session break event ntf.");
				sendMessage(21, 0, 0, "连接失败，用户名密码错误或设备离线!");
				break;
			}
			case 1: {
				MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive open camera success event ntf");
				sendMessage(20, 0, 0, null);
				break;
			}
			case 2: {
				MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive connect failed event ntf.");
				sendMessage(21, arg, 0, "服务器错误，可能已断开......");
				break;
			}
			case 3: {
				MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive open camera video success event ntf " + arg1);
				if(arg1 != null && arg1.length() > 0) {
					// The comma-separated fields are parsed but kept only in locals; a malformed
					// field throws NumberFormatException out of this callback.
					String[] videoinfo = arg1.split(",");
					int videoType = Integer.parseInt(videoinfo[0]);
					int videoLength = Integer.parseInt(videoinfo[1]);
					int videoDuration = Integer.parseInt(videoinfo[2]);
					int videoWidth = Integer.parseInt(videoinfo[3]);
					int videoheight = Integer.parseInt(videoinfo[4]);
				}
				break;
			}
			case 4: {
				MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive open camera listen success event ntf.");
				if(arg1 != null && arg1.length() > 0) {
					String[] audioinfo = arg1.split(",");
					int audioFormat = Integer.parseInt(audioinfo[0]);
					int audioSamplerate = Integer.parseInt(audioinfo[1]);
					int audioBitwidth = Integer.parseInt(audioinfo[2]);
					int audioSoundmode = Integer.parseInt(audioinfo[3]);
				}
				break;
			}
			case 5: {
				// Creates the microphone thread at most once per talk session; if talk was ended
				// before the confirmation arrived, voice is stopped on the device instead.
				if(bTalkStart){
					if( mTalkthread == null ) {
						mTalkthread = new TalkThread();
						mTalkthread.start();
					}
					sendMessage(33, 0, 0, null);
					MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive open camera talk success event ntf.");
				}else {
					if( socket.stopvoice() != 0 ) {
						MyLog.e(TAG, "关闭摄像头对讲失败......");
						return;
					}
				}
				break;
			}
			case 6: {
				sendMessage(22, 0, 0, null);
				// The ten comma-separated fields go into the by-time download thread in order
				// before it is started, so run sees the device's stream parameters.
				if( arg1 != null && arg1.length() > 0 ) {
					if(mVodDownloadByTimeThread != null) {
						String[] videoinfo = arg1.split(",");
						mVodDownloadByTimeThread.videotype = Integer.parseInt(videoinfo[0]);
						mVodDownloadByTimeThread.mDuration = Integer.parseInt(videoinfo[1]);
						mVodDownloadByTimeThread.bitRate = Integer.parseInt(videoinfo[2]);
						mVodDownloadByTimeThread.frameRate = Integer.parseInt(videoinfo[3]);
						mVodDownloadByTimeThread.width = Integer.parseInt(videoinfo[4]);
						mVodDownloadByTimeThread.height = Integer.parseInt(videoinfo[5]);
						mVodDownloadByTimeThread.format = Integer.parseInt(videoinfo[6]);
						mVodDownloadByTimeThread.samplerate = Integer.parseInt(videoinfo[7]);
						mVodDownloadByTimeThread.bitwidth = Integer.parseInt(videoinfo[8]);
						mVodDownloadByTimeThread.soundmode = Integer.parseInt(videoinfo[9]);
						mVodDownloadByTimeThread.start();
					}
				}
				MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive download start event ntf.");
				break;
			}
			case 7: {
				sendMessage(23, 0, 0, null);
				MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive record start play event ntf.");
				break;
			}
			case 8: {
				MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive open camera failed event ntf.");
				sendMessage(25, arg, 0, "打开视频错误，可能已断开......");
				break;
			}
			case 9: {
				MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive open camera listen failed event ntf.");
				sendMessage(3, 0, 0, "打开摄像头监听失败......");
				break;
			}
			case 10: {
				// Tears down the local talk state first, then chooses the message by arg: 2 and 7
				// get their own codes, and any other value gets a text failure message.
				endTalk();
				MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive open camera talk failed event ntf.");
				if(arg == 2)
					sendMessage(31, 0, 0, null);
				else if(arg == 7)
					sendMessage(32, 0, 0, null);
				else
					sendMessage(3, 0, 0, "打开摄像头对讲失败......");
				break;
			}
			case 11: {
				sendMessage(3, 0, 0, "下载录像文件失败");
				break;
			}
			case 12: {
				// The result of this call is discarded; both password events only post their
				// message.
				GetModifyPasswordResult();
				sendMessage(3, 0, 0, "修改密码成功");
				break;
			}
			case 13: {
				GetModifyPasswordResult();
				sendMessage(3, 0, 0, "修改密码失败");
				break;
			}
			case 14: {
				MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive vodplay end event ntf.");
				sendMessage(41, 0, 0, null);
				break;
			}
			case 15: {
				MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive set alarm notice email success event ntf.");
				sendMessage(61, 0, 0, null);
				break;
			}
			case 16: {
				MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive set alarm notice email failed event ntf.");
				sendMessage(62, 0, 0, null);
				break;
			}
			case 17: {
				MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive user or password check failed event ntf.");
				sendMessage(63, arg, 0, null);
				break;
			}
			case 18: {
				// Stored for getVODSearchData and also pushed to the search callback when one is
				// set.
				mSearchResult = arg1;

				if( mVodSearchCallback != null ) {
					mVodSearchCallback.onVODSearchData(arg1);
				}

				MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive search result event ntf.");
				break;
			}
			case 19: {
				mRecordStatus = arg1;
				MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive record status event ntf.");
				break;
			}
			case 20: {
				mSDCardInfo = arg1;
				// One-shot: the callback is cleared after its first delivery, so each
				// GetSDCardInfo call gets at most one answer.
				if( mSDCardInfoCallback != null ) {
					mSDCardInfoCallback.onSDCardInfo(arg1);
					mSDCardInfoCallback = null;
				}
				MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive sd info event ntf.");
				break;
			}
			case 22: {
				MyLog.i(TAG, mVideoInfo.getDdnsname() + " Video data decrypt failed.");
				sendMessage(26, 0, 0, null);
				break;
			}
			case 23: {
				MyLog.i(TAG, mVideoInfo.getDdnsname() + " ptz end position " + arg);
				sendMessage(35, arg, 0, null);
				break;
			}
			case 24: {
				MyLog.i(TAG, mVideoInfo.getDdnsname() + " ptz coordinate " + arg1);
				sendMessage(36, arg, 0, arg1);
				break;
			}
			case 25: {
				MyLog.i(TAG, mVideoInfo.getDdnsname() + " transdata " + arg1);
				sendMessage(37, arg, 0, arg1);
				break;
			}
			case 26: {
				if(bReverVideoStart){
					sendMessage(38, 0, 0, null);
					MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive open camera reverse video success event ntf.");
				}else {
					if( socket.stoprevervideo() != 0 ) {
						MyLog.e(TAG, "关闭摄像头反向视频失败......");
						return;
					}
				}
				break;
			}
			case 27: {
				endReverVideo();
				MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive open camera reverse video failed event ntf.");
				if(arg == 2)
					sendMessage(39, 0, 0, null);
				else if(arg == 7)
					sendMessage(40, 0, 0, null);
				else
					sendMessage(3, 0, 0, "打开摄像头反向视频失败......");
				break;
			}
			case 28: {
				// Playback failure tears down local playback threads before the failure code is
				// posted.
				VODStopPlayRecord();
				MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive vodplay failed event ntf, arg is " + arg);
				sendMessage(24, arg, 0, null);
				break;
			}
			default: {
				MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive Unknown event type " + type);
				break;
			}
			}
		}
	};

	/**
	 * The socket reports success as 0; this and the wrappers below map it to 1 and any other value
	 * to 0.
	 */
	@Override
	public int GetModifyPasswordResult() {
		int nRet = socket.GetModifyPasswordResult();
		if(nRet == 0) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public String GetRecordStatus() {
		return mRecordStatus;
	}

	@Override
	public int GetOSDTime() {
		int nRet = socket.GetOSDTime();
		if(nRet < 0)
			nRet = 0;
		return nRet;
	}

	/**
	 * Clears the stored info and registers the callback before querying, so the answer delivered
	 * by event 20 belongs to this request.
	 */
	@Override
	public int GetSDCardInfo(sdCardInfoCallback callback) {
		mSDCardInfo = null;
		mSDCardInfoCallback = callback;
		int nRet = socket.QuerySDCardInfo();
		if( nRet == 0 ) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public String getWifiInfoDatas() {
		return null;
	}

	@Override
	public int getWifiList() {
		int nRet = socket.getWifiList();
		if(nRet == 0) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public int setwifi(String ssid, String password, int type, int keyindex,int secmode, int poweron) {
		int nRet = socket.setwifi(ssid, password, type, keyindex, secmode, poweron);
		if( nRet == 0 ) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public int CameraReset() {
		int nRet = socket.CameraReset();
		if( nRet == 0 ) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public int ModifyPassword(String strPassword) {
		int nRet = socket.ModifyPassword(strPassword);
		if( nRet == 0 ) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public int QueryCameraStatus() {
		return socket.QueryCameraStatus();
	}

	@Override
	public int QueryRecordStatus() {
		// Cleared first; event 19 fills it with the reply, read later through GetRecordStatus.
		mRecordStatus = null;
		int nRet = socket.QueryRecordStatus();
		if( nRet == 0 ) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public int SetAlarmNoticeEmail(String email) {
		int nRet = socket.setAlarmNoticeEmail(email);
		if( nRet == 0 ) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public int SetAlarmSensitivity(int alarmType, int sensitivity) {
		int nRet = socket.setAlarmSensitivity(alarmType, sensitivity);
		if( nRet == 0 ) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public int setAlarmStatus(int status) {
		int nRet = socket.setAlarmState(status);
		if( nRet == 0 ) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public int setRecordState(int state) {
		int nRet = socket.setRecordState(state);
		if( nRet == 0 ) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public int setCameraDirection(int direction) {
		socket.setImgFlip(direction);
		return 1;
	}

	/**
	 * Empty or null times are rejected without calling the socket; results arrive later through
	 * event 18.
	 */
	@Override
	public int VODSearch(short channel, String starttime, String endtiem, short type, short searchtype) {
		if( starttime == null || starttime.length() == 0 || endtiem == null || endtiem.length() == 0 ) {
			return 0;
		}

		mSearchResult = null;
		int nRet = socket.VODSearch(channel, starttime, endtiem, type, searchtype);
		if( nRet == 0 ) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public int VODSearchEx(short direction, String starttime, String endtiem, short nIndex, short nIndex1) {
		if( starttime == null || starttime.length() == 0 || endtiem == null || endtiem.length() == 0) {
			return 0;
		}

		mSearchResult = null;
		int nRet = socket.VODSearchEx(direction, starttime, endtiem, nIndex, nIndex1);
		if( nRet == 0 ) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public String getVODSearchData() {
		return mSearchResult;
	}

	@Override
	public void light(boolean bOn) {
		int ctype = bOn ? socket.COM_AVD_DEV_CTRL_PTZ_LIGHT_ON : socket.COM_AVD_DEV_CTRL_PTZ_LIGHT_OFF;
		ptzControl(ctype);
	}

	@Override
	public void aircondition(boolean bOn) {
		int ctype = bOn ? socket.COM_AVD_DEV_CTRL_AIR_ON : socket.COM_AVD_DEV_CTRL_AIR_OFF;
		ptzControl(ctype);
	}

	@Override
	public void curtain(int command) {
		// Command 0 closes, 1 opens, and any other value stops the curtain.
		int ctype = (command == 0) ? socket.COM_AVD_DEV_CTRL_CURTAIN_CLOSE : (command == 1) ? socket.COM_AVD_DEV_CTRL_CURTAIN_OPEN : socket.COM_AVD_DEV_CTRL_CURTAIN_STOP;
		ptzControl(ctype);
	}

	@Override
	public int amplifyTalk(float multiple) {
		socket.amplifyvoice(multiple);
		return 1;
	}

	/**
	 * Stops in dependency order: live video and its audio listen, local recordings, any download,
	 * VOD playback, talk and reverse video, and only then closes the camera session and the
	 * socket; it always returns 1.
	 */
	@Override
	public int closecamera() {
		StopRealPlay();
		stopRecord();
		if(mVodDownloadHandle != 0){
			VODStopDownload(mVodDownloadHandle);
		}
		if(bRecordPlay){
			MyLog.i(TAG, "Device record has play, will be closed.");
			VODStopPlayRecord();
		}
		if(bTalkStart){
			MyLog.i(TAG, "Device talk has opened, will be closed.");
			endTalk();
		}
		if(bReverVideoStart){
			MyLog.i(TAG, "Device revervideo has opened, will be closed.");
			endReverVideo();
		}
		socket.closecamera();
		socket.close();
		MyLog.i(TAG, "Close process all resource has released.");
		return 1;
	}

	@Override
	public int endAudio() {
		bAudioStart = false;
		MyLog.i(TAG, "endAudio");
		return 1;
	}

	@Override
	public int endTalk() {
		// Ending talk when it is not started counts as success.
		if( !bTalkStart ) {
			return 1;
		}

		// Flags are cleared before the thread is joined, so buffers read during shutdown are
		// dropped by sendTalkData.
		bTalkPause = false;
		bTalkStart = false;
		if( mTalkthread != null ) {
			mTalkthread.close();
			mTalkthread = null;
		}

		int nRet = socket.stopvoice();
		if( nRet != 0 ) {
			MyLog.e(TAG, "关闭摄像头对讲失败......");
			return 0;
		}
		return 1;
	}

	/**
	 * This and the other stream getters return 0 when no thread or player exists yet; a player
	 * only appears after frames arrive.
	 */
	@Override
	public synchronized int getAudioBitwidth() {
		if( mAudioThread == null ) {
			return 0;
		}

		AudioPlayer audioPlayer = mAudioThread.getPlayer();
		if( audioPlayer != null ) {
			return audioPlayer.mBitWidth;
		}
		return 0;
	}

	@Override
	public synchronized int getAudioFormat() {
		if( mAudioThread == null ) {
			return 0;
		}

		AudioPlayer audioPlayer = mAudioThread.getPlayer();
		if( audioPlayer != null ) {
			return audioPlayer.mFomart;
		}
		return 0;
	}

	@Override
	public synchronized int getAudioSamplerate() {
		if( mAudioThread == null ) {
			return 0;
		}

		AudioPlayer audioPlayer = mAudioThread.getPlayer();
		if( audioPlayer != null ) {
			return audioPlayer.mSamplerate;
		}
		return 0;
	}

	@Override
	public synchronized int getAudioSoundmode() {
		if( mAudioThread == null ) {
			return 0;
		}

		AudioPlayer audioPlayer = mAudioThread.getPlayer();
		if( audioPlayer != null ) {
			return audioPlayer.mSoundMode;
		}
		return 0;
	}

	@Override
	public int getCameraDirection() {
		return 0;
	}

	/**
	 * Keyed by channel; 0 when that channel is not playing or its player is not yet built.
	 */
	@Override
	public synchronized int getRealVideoFramerate(int channel) {
		if( mVideoThreadList.size() == 0 ) {
			return 0;
		}

		VideoThread videoThread = mVideoThreadList.get(channel);
		if( videoThread == null ) {
			return 0;
		}

		VideoPlayer videoPlayer = videoThread.getPlayer();
		if( videoPlayer != null ) {
			return videoPlayer.mRealframerate;
		}
		return 0;
	}

	@Override
	public int getSumSize() {
		return socket.sumSize;
	}

	@Override
	public synchronized int getVideoBitrate(int channel) {
		if( mVideoThreadList.size() == 0 ) {
			return 0;
		}

		VideoThread videoThread = mVideoThreadList.get(channel);
		if( videoThread == null ) {
			return 0;
		}

		VideoPlayer videoPlayer = videoThread.getPlayer();
		if( videoPlayer != null ) {
			return videoPlayer.mBitrate;
		}
		return 0;
	}

	@Override
	public synchronized int getVideoFramerate(int channel) {
		if( mVideoThreadList.size() == 0 ) {
			return 0;
		}

		VideoThread videoThread = mVideoThreadList.get(channel);
		if( videoThread == null ) {
			return 0;
		}

		VideoPlayer videoPlayer = videoThread.getPlayer();
		if( videoPlayer != null ) {
			return videoPlayer.mFramerate;
		}
		return 0;
	}

	@Override
	public synchronized int getVideoHeight(int channel) {
		if( mVideoThreadList.size() == 0 ) {
			return 0;
		}

		VideoThread videoThread = mVideoThreadList.get(channel);
		if( videoThread == null ) {
			return 0;
		}

		VideoPlayer videoPlayer = videoThread.getPlayer();
		if( videoPlayer != null ) {
			return videoPlayer.mHeight;
		}
		return 0;
	}

	@Override
	public synchronized int getVideoType(int channel) {
		if( mVideoThreadList.size() == 0 ) {
			return 0;
		}

		VideoThread videoThread = mVideoThreadList.get(channel);
		if( videoThread == null ) {
			return 0;
		}

		VideoPlayer videoPlayer = videoThread.getPlayer();
		if( videoPlayer != null ) {
			return videoPlayer.getCodec();
		}
		return 0;
	}

	@Override
	public synchronized int getVideoWidth(int channel) {
		if( mVideoThreadList.size() == 0 ) {
			return 0;
		}

		VideoThread videoThread = mVideoThreadList.get(channel);
		if( videoThread == null ) {
			return 0;
		}

		VideoPlayer videoPlayer = videoThread.getPlayer();
		if( videoPlayer != null ) {
			return videoPlayer.mWidth;
		}
		return 0;
	}

	@Override
	public int pauseTalk() {
		if( !bTalkStart ) {
			return 0;
		}

		// Only sets the flag; the microphone thread keeps running and sendTalkData drops its
		// buffers.
		bTalkPause = true;
		return 1;
	}

	@Override
	public int resumeTalk() {
		if( !bTalkStart ) {
			return 0;
		}

		bTalkPause = false;
		return 1;
	}

	private void ptzControl( int ctype ) {
		socket.ptzctrlstandard(ctype, 0);
	}

	/**
	 * Preset numbers must be positive; the socket's second argument selects delete (2), go (0) or
	 * set (1).
	 */
	@Override
	public int preDel(int preset) {
		if( preset > 0 ) {
			socket.ptzctrlControl(preset, 2);
			return 1;
		} else {
			MyLog.e(TAG, "Device ptz ctrl del failed.");
			return 0;
		}
	}

	@Override
	public int preGo(int preset) {
		if( preset > 0 ) {
			socket.ptzctrlControl(preset, 0);
			return 1;
		} else {
			MyLog.e(TAG, "Device ptz ctrl go failed.");
			return 0;
		}
	}

	@Override
	public int preSet(int preset) {
		if( preset > 0 ) {
			socket.ptzctrlControl(preset, 1);
			return 1;
		} else {
			MyLog.e(TAG, "Device ptz ctrl set failed.");
			return 0;
		}
	}

	/**
	 * Commands 0 to 8 map to pan and tilt moves or stop, 9 and 10 set zoom directly, and 13 to 15
	 * map to further control types; any other value does nothing and still returns 1.
	 */
	@Override
	public int ptzGo(int command) {
		int ctype = socket.COM_AVD_DEV_CTRL_PTZ_LEFT;
		switch(command) {
		case 0 :
			ctype = socket.COM_AVD_DEV_CTRL_PTZ_UP;
			break;
		case 1 :
			ctype = socket.COM_AVD_DEV_CTRL_PTZ_DOWN;
			break;
		case 2 :
			ctype = socket.COM_AVD_DEV_CTRL_PTZ_LEFT;
			break;
		case 3 :
			ctype = socket.COM_AVD_DEV_CTRL_PTZ_RIGHT;
			break;
		case 4 :
			ctype = socket.COM_AVD_DEV_CTRL_PTZ_LEFTDOWN;
			break;
		case 5 :
			ctype = socket.COM_AVD_DEV_CTRL_PTZ_LEFTUP;
			break;
		case 7 :
			ctype = socket.COM_AVD_DEV_CTRL_PTZ_RIGHTDOWN;
			break;
		case 8 :
			ctype = socket.COM_AVD_DEV_CTRL_PTZ_RIGHTUP;
			break;
		case 6 :
			ctype = socket.COM_AVD_DEV_CTRL_PTZ_STOP;
			break;
		case 9 :
			socket.setZoom(1);
			return 1;
		case 10 :
			socket.setZoom(0);
			return 1;
		case 13 :
			ctype = socket.COM_AVD_DEV_DIRECTON_ON;
			break;
		case 14 :
			ctype = socket.COM_AVD_DEV_DIRECTON_OFF;
			break;
		case 15 :
			ctype = socket.COM_AVD_DEV_AUTO_MOVE;
			break;
		default:
			return 1;
		}
		ptzControl(ctype);
		return 1;
	}

	/**
	 * Checks that the channel is playing and a player exists, removes an existing file, and
	 * requires the parent directory. The result arrives through the callback, and 1 is returned
	 * even when snapShot reports failure at once.
	 */
	@Override
	public synchronized int snap(int channel, String strSavePath) {
		if( mVideoThreadList.size() == 0 ) {
			return 0;
		}

		VideoThread videoThread = mVideoThreadList.get(channel);
		if( videoThread == null ) {
			MyLog.e(TAG, channel + " realplay not started");
			return 0;
		}

		VideoPlayer videoPlayer = videoThread.getPlayer();
		if( videoPlayer == null ) {
			MyLog.e(TAG, "avPlayer is null");
			return 0;
		}

		if( strSavePath == null || strSavePath.length() == 0 ) {
			MyLog.e(TAG, "strSavePath error");
			return 0;
		}
		
		MyLog.i(TAG, "snap " + strSavePath);
		File file = new File(strSavePath);
		if(file.exists() ){
			boolean bRet = file.delete();
			if(!bRet) {
				sendMessage(4, 0, 0, "截图失败，该图片已存在");
				MyLog.e(TAG, "snap file already exist");
				return 0;
			}
		}

		// The parent directory is everything before the last '/' in the save path.
		int s = strSavePath.lastIndexOf("/");
		String strPath = strSavePath.substring(0, s);
		File dir = new File(strPath);
		if( !dir.exists() ) {
			sendMessage(snapFailed, 0, 0, "截图失败，保存路径不存在");
			MyLog.e(TAG, "directory not exist " + dir);
			return 0;
		}
		
		int nRet = videoPlayer.snapShot(strSavePath, new VideoPlayer.snapCompleteCallback() {
			@Override
			public void onSnap(int nRet, String strSavePath) {
				super.onSnap(nRet, strSavePath);
				if(nRet == 0) {
					sendMessage(snapSuccess, 0, 0, "图片已保存到" + strSavePath);
					MyLog.i(TAG, "picture saved " + strSavePath);
				} else {
					sendMessage(snapFailed, 0, 0, "截图失败");
					MyLog.i(TAG, "snap failed");
				}
			}
		});
		if(nRet != 0) {
			sendMessage(snapFailed, 0, 0, "截图失败");
			MyLog.i(TAG, "snap return failed");
		}
		return 1;
	}

	@Override
	public int startAudio() {
		bAudioStart = true;		
		MyLog.i(TAG, "startAudio");
		return 1;
	}

	/**
	 * Only the device request and the flags happen here; the microphone thread starts when event 5
	 * confirms talk.
	 */
	@Override
	public int startTalk() {
		if( bTalkStart ) {
			return 0;
		}

		int nRet = socket.startvoice();
		if( nRet != 0 ) {
			MyLog.e(TAG, "打开摄像头对讲失败......");
			return 0;
		}
		bTalkStart = true;
		bTalkPause = false;
		return 1;
	}

	@Override
	public int startTalk(int encrypt, byte[] key, byte[] jiv, byte[] jik) {
		if( bTalkStart ) {
			return 0;
		}

		int nRet = socket.startvoice(encrypt, key, jiv, jik);
		if( nRet != 0 ) {
			MyLog.e(TAG, "打开摄像头对讲失败......");
			return 0;
		}
		bTalkStart = true;
		bTalkPause = false;
		return 1;
	}

	/**
	 * Recorder.mRecorderList is a static map keyed by channel, so one recording per channel is
	 * allowed. The channel's player must already exist because its codec and size configure the
	 * recorder. The recorder is attached to both the video thread and the audio thread.
	 */
	@Override
	public synchronized int startRecord(int channel, String strSavePath) {
		if( mVideoThreadList.size() == 0 ) {
			return 0;
		}

		Recorder recorder = Recorder.mRecorderList.get(channel);
		if( recorder != null ) {
			MyLog.e(TAG, "recorder already started");
			return 0;
		}

		VideoThread videoThread = mVideoThreadList.get(channel);
		VideoPlayer videoPlayer = null;
		if( videoThread != null ) {
			videoPlayer = videoThread.getPlayer();
		}

		if( strSavePath == null || strSavePath.length() == 0 || videoPlayer == null ) {
			return 0;
		}

		recorder = Recorder.create(videoPlayer.getCodec(), videoPlayer.getWidth(), videoPlayer.getHeight(), strSavePath, false, new Recorder.eventCallback() {
			@Override
			public void onEvent(int type, String savePath) {
				super.onEvent(type, savePath);
			}
		});
		
		if( recorder == null ) {
			MyLog.e(TAG, "录像失败");
			return 0;
		}

		Recorder.mRecorderList.put(channel, recorder);
		videoThread.setRecorder(recorder);
		if( mAudioThread != null ) {
			mAudioThread.addRecorder(recorder);
		}
		sendMessage(startRecordSuccess, 0, 0, "录像已保存到" + strSavePath);
		MyLog.i(TAG, "startRecord " + strSavePath);
		return 1;
	}

	@Override
	public int stopRecord() {
		// Takes the first key each pass because stopRecord(channel) removes that entry; removing
		// inside the iteration would break the iterator, so it breaks out and starts a fresh one.
		while( Recorder.mRecorderList.size() > 0) {
			for( Map.Entry<Integer, Recorder> entry : Recorder.mRecorderList.entrySet()) {
				int channelID = entry.getKey();
				stopRecord(channelID);
				break;
			}
		}
		return 1;
	}

	@Override
	public synchronized int stopRecord(int channel) {
		Recorder recorder = Recorder.mRecorderList.get(channel);
		if( recorder == null ) {
			MyLog.e(TAG, "recorder not started");
			return 0;
		}

		// Detaches from both threads before closing, so no frame is pushed into a closed recorder.
		VideoThread videoThread = mVideoThreadList.get(channel);
		if( videoThread != null ) {
			videoThread.setRecorder(null);
		}
		if( mAudioThread != null ) {
			mAudioThread.delRecorder(recorder);
		}
		Recorder.mRecorderList.remove(channel);
		recorder.close();
		return 1;
	}

	@Override
	public int UpdateView(MultiViewParams param) {
		// Returns 0 when the channel has no running VideoThread.
		VideoThread videoThread = mVideoThreadList.get(param.mChannelID);
		if( videoThread == null ) {
			MyLog.e(TAG, param.mChannelID + " realplay not started");
			return 0;
		}
		videoThread.updateView(param);
		return 1;
	}

	@Override
	public void sendReverVideoData(byte[] frame, int size, long timestamp) {
		if(!(bReverVideoStart))
			return;
		socket.sendrevervideodata(frame, size, timestamp);
	}

	@Override
	public void sendTalkData(byte[] buffer) {
		// Talk data leaves only while talk is started and not paused.
		if( !bTalkStart || bTalkPause ) {
			return;
		}
		socket.sendvoicedata(buffer);
	}

	@Override
	public int setCameraOSD(String str) {
		int nRet = socket.setCameraOSD(str);
		if( nRet == 0 ) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public int setTalkAgc(boolean b) {
		socket.agcvoice(b);
		return 1;
	}

	@Override
	public int setJitterFrameCount(int nCount) {
		socket.jitterframecount(nCount);
		return 1;
	}

	@Override
	public int startReverVideo(int camera_type, int bitrateDiv, int screenHeight, int screenWidth, int bitrate) {
		if( bReverVideoStart ) {
			return 0;
		}

		int nRet = socket.startrevervideo(camera_type, bitrateDiv, screenHeight, screenWidth, bitrate);
		if( nRet != 0 ) {
			MyLog.e(TAG, "打开摄像头反向视频失败......");
			return 0;
		}
		bReverVideoStart = true;
		return 1;
	}

	/**
	 * The flag is cleared before the device call, so local state shows stopped even when stopping
	 * on the device fails.
	 */
	@Override
    public int endReverVideo() {
        if( !bReverVideoStart ) {
            return 1;
        }
        
        bReverVideoStart = false;
		int nRet = socket.stoprevervideo();
		if( nRet != 0 ) {
			MyLog.e(TAG, "关闭摄像头反向视频失败......");
			return 0;
		}
        return 1;
    } 

	/**
	 * The first started channel also creates the AudioThread, resets sumSize and starts audio
	 * listening; later channels share that thread. If listening fails, the video thread already
	 * runs and 0 is returned.
	 */
	@Override
	public synchronized int StartRealPlay(int channel, View view1) {
		if( mVideoThreadList.get(channel) != null ) {
			MyLog.e(TAG, channel + " realplay already started");
			return 0;
		}

		int nRet = socket.StartRealPlay(channel);
		if( nRet != 0 ) {
			MyLog.e(TAG, "打开视频失败");
			return 0;
		}
		MultiViewParams param = new MultiViewParams();
		param.mChannelID = channel;
		param.mView1 = view1;
		param.mRect1 = new RectF(0f,0f,1.f,1.f);

		VideoThread thread = new VideoThread(param);
		mVideoThreadList.put(channel, thread);
		thread.start();

		if(mAudioThread == null) {
			mAudioThread = new AudioThread(channel);
			mAudioThread.start();
			socket.sumSize = 0;
			nRet = socket.startaudiolisten(channel);
			if( nRet != 0 ){
				MyLog.e(TAG, "打开摄像头监听失败......");
				return 0;
			}
		}
		return 1;
	}

	@Override
	public synchronized int StartRealPlay(int encrypt, byte[] key, byte[] jiv, byte[] jik, int channel, View view1) {
		if( mVideoThreadList.get(channel) != null ) {
			MyLog.e(TAG, channel + " realplay already started");
			return 0;
		}

		int nRet = socket.StartRealPlay(encrypt, key, jiv, jik, channel);
		if( nRet != 0 ) {
			MyLog.e(TAG, "打开视频失败");
			return 0;
		}
		MultiViewParams param = new MultiViewParams();
		param.mChannelID = channel;
		param.mView1 = view1;
		param.mRect1 = new RectF(0f,0f,1.f,1.f);

		VideoThread thread = new VideoThread(param);
		mVideoThreadList.put(channel, thread);
		thread.start();

		if(mAudioThread == null) {
			mAudioThread = new AudioThread(channel);
			mAudioThread.start();
			socket.sumSize = 0;
			nRet = socket.startaudiolisten(encrypt, key, jiv, jik);
			if( nRet != 0 ){
				MyLog.e(TAG, "打开摄像头监听失败......");
				return 0;
			}
		}
		return 1;
	}

	/**
	 * Same flow as the other StartRealPlay variants, but the caller supplies the views and
	 * rectangles.
	 */
	@Override
	public int StartRealPlay(MultiViewParams param) {
		if( mVideoThreadList.get(param.mChannelID) != null ) {
			MyLog.e(TAG, param.mChannelID + " realplay already started");
			return 0;
		}

		int nRet = socket.StartRealPlay(param.mChannelID);
		if( nRet != 0 ) {
			MyLog.e(TAG, "打开视频失败");
			return 0;
		}
		VideoThread thread = new VideoThread(param);
		mVideoThreadList.put(param.mChannelID, thread);
		thread.start();

		if(mAudioThread == null) {
			mAudioThread = new AudioThread(param.mChannelID);
			mAudioThread.start();
			socket.sumSize = 0;
			nRet = socket.startaudiolisten(param.mChannelID);
			if( nRet != 0 ){
				MyLog.e(TAG, "打开摄像头监听失败......");
				return 0;
			}
		}
		return 1;
	}

	/**
	 * Negative socket results are reported as 0.
	 */
	@Override
	public int VODGetCurrentTimestamp() {
		int nRet = socket.VODGetCurrentTimestamp();
		if(nRet < 0)
			nRet = 0;
		return nRet;
	}

	@Override
	public int VODGetRecordTotalTime() {
		int nRet = socket.VODGetRecordTotalTime();
		if(nRet < 0)
			nRet = 0;
		return nRet;
	}

	@Override
	public int VODMute() {
		if( !bRecordPlay ) {
			return 0;
		}

		// Only clears bAudioStart; frames keep arriving and are counted but not played.
		bAudioStart = false;
		return 1;
	}

	@Override
	public int VODPauseResumePlayRecord(int command) {
		if( !bRecordPlay ) {
			return 0;
		}

		int nRet = socket.VODPauseResumePlayRecord(command);
		if( nRet == 0 ) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public int VODSeekPlayRecord(int position) {
		if( !bRecordPlay ) {
			return 0;
		}

		int nRet = socket.VODSeekPlayRecord(position);
		if( nRet == 0 ) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public int VODSeekPlayRecord(double position) {
		if( !bRecordPlay ) {
			return 0;
		}

		int nRet = socket.VODSeekPlayRecord(position);
		if( nRet == 0 ) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public int VODSpeedPlayRecord(double Speed) {
		if( !bRecordPlay ) {
			return 0;
		}

		int nRet = socket.VODSpeedPlayRecord(Speed);
		if( nRet == 0 ) {
			return 1;
		} else {
			return 0;
		}
	}

	/**
	 * Refuses while any live or playback thread exists, then opens every requested channel in one
	 * device call and starts a VideoThread per channel plus one AudioThread on channel 0.
	 */
	@Override
	public int VODStartPlayRecord(String strRecord, MultiViewParams[] params) {
		if( strRecord == null || strRecord.length() == 0 ) {
			return 0;
		}

		MyLog.i(TAG, "VODStartPlayRecord " + strRecord + " channel count " + params.length);
		if( mVideoThreadList.size() > 0 || mAudioThread != null ) {
			MyLog.e(TAG, "video or audio thread already started");
			return 0;
		}

		int[] chID = new int[params.length];
		for(int i=0;i<params.length;i++){
			chID[i] = params[i].mChannelID;
		}

		int nRet = socket.VODStartPlayRecord(strRecord, chID);
		if( nRet != 0 ) {
			bRecordPlay = false;
			MyLog.e(TAG, "VODStartPlayRecord " + strRecord + " failed");
			return 0;
		}
		bRecordPlay = true;
		socket.sumSize = 0;
		// Playback starts with audio on, so frames are played without a separate startAudio call.
		bAudioStart = true;
		for(int i=0;i<params.length;i++){
			VideoThread thread = new VideoThread(params[i]);
			mVideoThreadList.put(params[i].mChannelID, thread);
			thread.start();
		}

		mAudioThread = new AudioThread(0);
		mAudioThread.start();
		return 1;
	}

	@Override
	public int VODStartPlayRecord(int starttime, int endtime, MultiViewParams[] params) {
		MyLog.i(TAG, "VODStartPlayRecord starttime " + starttime + " endtime " + endtime + " channel count " + params.length);
		if( mVideoThreadList.size() > 0 || mAudioThread != null ) {
			MyLog.e(TAG, "video or audio thread already started");
			return 0;
		}

		int[] chID = new int[params.length];
		for(int i=0;i<params.length;i++){
			chID[i] = params[i].mChannelID;
		}

		int nRet = socket.VODStartPlayRecord(starttime, endtime, chID);
		if( nRet != 0 ) {
			bRecordPlay = false;
			MyLog.e(TAG, "VODStartPlayRecord " + starttime + " to " + endtime + " failed");
			return 0;
		}
		bRecordPlay = true;
		socket.sumSize = 0;
		bAudioStart = true;
		for(int i=0;i<params.length;i++){
			VideoThread thread = new VideoThread(params[i]);
			mVideoThreadList.put(params[i].mChannelID, thread);
			thread.start();
		}

		mAudioThread = new AudioThread(0);
		mAudioThread.start();
		return 1;
	}

	/**
	 * Closes and joins every video thread and the audio thread before clearing the flags and
	 * telling the device to stop.
	 */
	@Override
	public synchronized int VODStopPlayRecord() {
		if( !bRecordPlay ) {
			return 0;
		}

        for (Map.Entry<Integer, VideoThread> entry : mVideoThreadList.entrySet()) {
			int key = entry.getKey();
			VideoThread videoThread = entry.getValue();
			videoThread.close();
		}
        mVideoThreadList.clear();

        if (mAudioThread != null) {
		    mAudioThread.close();
		    mAudioThread = null;
        }
        bAudioStart = false;
        bRecordPlay = false;

        int nRet = socket.VODStopPlayRecord();
        if(nRet == 0){
		    return 1;
        } else {
		    return 0;
        }
    }

	@Override
	public int VODUnMute() {
		if( !bRecordPlay ) {
			return 0;
		}

		bAudioStart = true;
		return 1;
	}

	/**
	 * Unlike the other VOD starts, this variant creates no AudioThread, so playback audio is not
	 * pulled.
	 */
	@Override
	public synchronized int VODStartPlayRecord(int encrypt, byte[] key, byte[] jiv, byte[] jik, String strRecord, View view1) {
		if( strRecord == null || strRecord.length() == 0 ) {
			return 0;
		}

		if( mVideoThreadList.size() > 0 || mAudioThread != null ) {
			MyLog.e(TAG, "video or audio thread already started");
			return 0;
		}

		int nRet = socket.VODStartPlayRecord(encrypt, key, jiv, jik, strRecord);
		if( nRet != 0 ) {
			bRecordPlay = false;
			MyLog.e(TAG, "VODStartPlayRecord " + strRecord + " failed");
			return 0;
		}
		bRecordPlay = true;
		socket.sumSize = 0;
		bAudioStart = true;
		MultiViewParams params = new MultiViewParams();
		params.mChannelID = 0;
		params.mView1 = view1;
		params.mRect1 = new RectF(0f,0f,1.f,1.f);

		VideoThread thread = new VideoThread(params);
		mVideoThreadList.put(0, thread);
		thread.start();
		return 1;
	}

	@Override
	public synchronized int VODStartPlayRecord(String strRecord, View mView1) {
		if( strRecord == null || strRecord.length() == 0 ) {
			return 0;
		}

		MyLog.i(TAG, "VODStartPlayRecord " + strRecord);
		if( mVideoThreadList.size() > 0 || mAudioThread != null ) {
			MyLog.e(TAG, "video or audio thread already started");
			return 0;
		}

		int nRet = socket.VODStartPlayRecord(strRecord);
		if( nRet != 0 ) {
			bRecordPlay = false;
			MyLog.e(TAG, "VODStartPlayRecord " + strRecord + " failed");
			return 0;
		}
		bRecordPlay = true;
		socket.sumSize = 0;
		bAudioStart = true;
		MultiViewParams param = new MultiViewParams();
		param.mChannelID = 0;
		param.mView1 = mView1;
		param.mRect1 = new RectF(0f,0f,1.f,1.f);

		VideoThread thread = new VideoThread(param);
		mVideoThreadList.put(0, thread);
		thread.start();

		mAudioThread = new AudioThread(0);
		mAudioThread.start();
		return 1;
	}

	@Override
	public synchronized int VODStartPlayRecord(int starttime, int endtime, View mView1) {
		MyLog.i(TAG, "VODStartPlayRecord starttime " + starttime + " endtime " + endtime);
		if( mVideoThreadList.size() > 0 || mAudioThread != null ) {
			MyLog.e(TAG, "video or audio thread already started");
			return 0;
		}

		int nRet = socket.VODStartPlayRecord(starttime, endtime);
		if( nRet != 0 ) {
			bRecordPlay = false;
			MyLog.e(TAG, "VODStartPlayRecord " + starttime + " to " + endtime + " failed");
			return 0;
		}
		bRecordPlay = true;
		socket.sumSize = 0;
		bAudioStart = true;
		MultiViewParams param = new MultiViewParams();
		param.mChannelID = 0;
		param.mView1 = mView1;
		param.mRect1 = new RectF(0f,0f,1.f,1.f);

		VideoThread thread = new VideoThread(param);
		mVideoThreadList.put(0, thread);
		thread.start();

		mAudioThread = new AudioThread(0);
		mAudioThread.start();
		return 1;
	}

	/**
	 * Opens the download without a worker; the caller pulls data through VODDownloadData.
	 */
	@Override
	public long VODStartDownload(String beginTime, int length, String savePath) {
		mVodDownloadHandle = socket.VODStartDownload(beginTime, length);
		return mVodDownloadHandle;
	}

	/**
	 * The thread is created but not started; event 6 starts it once the device reports the stream
	 * parameters.
	 */
	@Override
	public long VODStartDownload(int begintime, int endtime, int channel, String strPath, vodDownloadCallback callback) {
		if( mVodDownloadByTimeThread != null ) {
			return 0;
		}

		mVodDownloadHandle = socket.VODStartDownload(channel, begintime, endtime);
		if( mVodDownloadHandle == 0 ) {
			return 0;
		}

		mVodDownloadByTimeThread = new DownloadThread(mVodDownloadHandle, begintime, endtime, strPath, callback);
		return mVodDownloadHandle;
	}

	/**
	 * When a callback is given and the handle is positive, a worker appends every received chunk
	 * to savePath until interrupted. It reports the running byte total on the 102nd loop pass and
	 * every 102 passes after that, counting empty polls.
	 */
	@Override
	public long VODStartDownload(String beginTime, int length, String savePath, vodDownloadCallback callback) {
		if(mVodDownloadThread != null) {
			return 0;
		}

		mVodDownloadHandle = socket.VODStartDownload(beginTime, length);
		if(callback != null && mVodDownloadHandle > 0) {
			mVodDownloadThread = new Thread() {
				@Override
				public void run() {
					int nTotalSize = 0;
					// Opened in append mode, so bytes already in the file are kept.
					try (FileOutputStream out = new FileOutputStream(savePath, true)) {
						int count = 0;
						while(!Thread.interrupted()) {
							if(count++ > 100) {
								callback.onVODDownloadData(nTotalSize);
								count = 0;
							}
							byte[] buffer = socket.VODGetDownloadData(mVodDownloadHandle);
							if( buffer == null || buffer.length <= 0 ) {
								// An interrupt during the sleep clears the interrupt flag, so the
								// break is what ends the loop in that case.
								try {
									Thread.sleep(100);
								} catch (InterruptedException e) {
									e.printStackTrace();
									break;
								}
								continue;
							}
							nTotalSize += buffer.length;
							out.write(buffer);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					MyLog.i(TAG, "download size " + nTotalSize);
				}
			};
			mVodDownloadThread.start();
		}
		return mVodDownloadHandle;
	}

	/**
	 * Interrupts and joins the raw-file worker, closes the by-time thread, and clears the handle
	 * before telling the socket to stop.
	 */
	@Override
	public int VODStopDownload(long handle) {
		if(mVodDownloadThread != null) {
			try {
				mVodDownloadThread.interrupt();
				mVodDownloadThread.join();
			} catch(Exception e) {
				e.printStackTrace();
			}
			mVodDownloadThread = null;
		}
		if(mVodDownloadByTimeThread != null) {
			mVodDownloadByTimeThread.close();
			mVodDownloadByTimeThread = null;
		}
		mVodDownloadHandle = 0;
		int nRet = socket.VODStopDownload(handle);
		if(nRet == 0){
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public byte[] VODDownloadData(long handle) {
		// Returns null while the raw-file worker is running, so two readers never pull from the
		// same handle.
		if(mVodDownloadThread == null) {
			byte[] data = socket.VODGetDownloadData(handle);
			return data;
		} else {
			return null;
		}
	}

	/**
	 * Without a known TCP server, it first fetches device info over HTTP. Non-distribute devices
	 * then connect through the turn and stun servers, while distribute devices fetch a TCP address
	 * and connect through it. Negative returns come from the lookups, -6 from the fast open and -7
	 * from the distribute open.
	 */
	@Override
	public int opencamera() {
		MyLog.i("TAG", "opencamera ddns:" + mVideoInfo.getDdnsServer() + ", uid:" + mVideoInfo.getDdnsname());
		if(mVideoInfo.getTcpServer() == null){
			int nRet = getdeviceinfo(mVideoInfo.getDdnsServer(),  mVideoInfo.getDdnsname());
			if(nRet != 0){
				return nRet;
			}

			if(!mVideoInfo.GetDistributeType()){
				if (1 != opencamerafast(mVideoInfo.getTurn(), mVideoInfo.getStun(), mVideoInfo.getDdnsname(), mVideoInfo.getPort(), mVideoInfo.getUsername(), mVideoInfo.getPassword(), 0, 0)) {
					MyLog.e(TAG, "opencamerafast Device init failed:" + mVideoInfo.getDdnsname());
					return -6;
				}
				return 1;
			}

			nRet = gettcpinfo(mVideoInfo.getDdnsServer(),  mVideoInfo.getDdnsname());
			if(nRet != 0){
				return nRet;
			}
		}
		if (1 != opencamerabyDistribute(mVideoInfo.getDdnsServer(), mVideoInfo.getDdnsname(), mVideoInfo.getTcpServer(), mVideoInfo.getTcpPort(), mVideoInfo.getUsername(), mVideoInfo.getPassword(), 0)) {
			MyLog.e(TAG, "opencamerabyDistribute Device init failed:" + mVideoInfo.getDdnsname());
			return -7;
		}
		return 1;
	}

	@Override
	public int opencamera(int encrypt, byte[] key, byte[] jiv) {
		MyLog.i("TAG", "opencamera encmode " + encrypt + "ddns:" + mVideoInfo.getDdnsServer() + ", uid:" + mVideoInfo.getDdnsname());
		// Encrypted opens always refresh device info and support only the fast path; distribute
		// devices get -2.
		int retries = getdeviceinfo(mVideoInfo.getDdnsServer(),  mVideoInfo.getDdnsname());
		if(retries != 0){
			return retries;
		}

		if(mVideoInfo.GetDistributeType()){
			return -2;
		}else{
			if (1 != opencamerafast(mVideoInfo.getTurn(), mVideoInfo.getStun(), mVideoInfo.getDdnsname(), mVideoInfo.getPort(), mVideoInfo.getUsername(), mVideoInfo.getPassword(), key, jiv, encrypt, mVideoInfo.getChannelId())) {
				MyLog.e(TAG, "opencamerafast Device init failed:" + mVideoInfo.getDdnsname());
				return -6;
			}
		}

		return 1;
	}

	@Override
	public int opencamera(String paramStr) {
		MyLog.i("TAG", "opencamera ddns:" + mVideoInfo.getDdnsServer() + ", uid:" + mVideoInfo.getDdnsname());
		// Supports only distribute devices; for others, -2 is returned when turn and stun are
		// known and -6 otherwise.
		int retries = getdeviceinfo(mVideoInfo.getDdnsServer(),  mVideoInfo.getDdnsname());
		if(retries != 0){
			return retries;
		}

		if(mVideoInfo.GetDistributeType()){
			int retries1 = gettcpinfo(mVideoInfo.getDdnsServer(),  mVideoInfo.getDdnsname());
			if(retries1 != 0){
				return retries1;
			}
			if (1 != opencamerabyDistribute(mVideoInfo.getDdnsServer(), mVideoInfo.getDdnsname(), mVideoInfo.getTcpServer(), mVideoInfo.getTcpPort(), mVideoInfo.getUsername(), mVideoInfo.getPassword(), paramStr, mVideoInfo.getChannelId())) {
				MyLog.e(TAG, "opencamerabyDistribute Device init failed:" + mVideoInfo.getDdnsname());
				return -7;
			}
		}else{
			if(mVideoInfo.getTurn() != null && mVideoInfo.getStun() != null) {
				return -2;
			}
			return -6;
		}
		return 1;
	}

	@Override
	public int StopRealPlay() {
		// Same first-key loop as stopRecord(), since StopRealPlay(channel) removes the entry it
		// stops.
		while( mVideoThreadList.size() > 0 ) {
			for (Map.Entry<Integer, VideoThread> entry : mVideoThreadList.entrySet()) {
				int channelID = entry.getKey();
				StopRealPlay(channelID);
				break;
			}
		}
		return 1;
	}

	@Override
	public synchronized int StopRealPlay(int channel) {
		VideoThread thread = mVideoThreadList.get(channel);
		if( thread != null ) {
			// Removed before closing, so the size check below sees this channel as gone.
			mVideoThreadList.remove(channel);
			thread.close();
		}

		// When the last channel stops, audio listening and the AudioThread end, followed by talk
		// and reverse video; a failed audio stop returns 0 before those steps and before the video
		// stop call.
		if(mVideoThreadList.size() == 0) {
			if(mAudioThread != null) {
				int nRet = socket.stopaudiolisten(mAudioThread.mChannalID);
				mAudioThread.close();
				mAudioThread = null;
				if( nRet != 0 ){
					MyLog.e(TAG, "关闭摄像头监听失败......");
					return 0;
				}
			}
		}

		if(mVideoThreadList.size() == 0){
			if(bTalkStart) {
				MyLog.i(TAG, "Device talk has opened, will be closed.");
				endTalk();
			}
			if(bReverVideoStart) {
				MyLog.i(TAG, "Device revervideo has opened, will be closed.");
				endReverVideo();
			}
		}

		int nRet = socket.StopRealPlay(channel);
		if( nRet != 0 ) {
			MyLog.e(TAG, "关闭视频失败");
			return 0;
		}
		return 1;
	}

	/**
	 * Maps the socket's 0-on-success result to 1 and anything else to 0.
	 */
	private long opencamerabyDistribute(String ddnsServer, String strDDNSName, String serverIP, int serverPort, String username, String password, int index) {
		long openflag = socket.opencamerabydistribute(ddnsServer,strDDNSName,serverIP,serverPort,username,password,index);
		if( 0 != openflag ) {
			MyLog.e(TAG, "Device init failed.");
			return 0;
		}
		return 1;
	}
	
	private long opencamerabyDistribute(String ddnsServer, String strDDNSName, String serverIP, int serverPort, String username, String password, String strParam, int index) {
		long openflag = socket.opencamerabydistribute(ddnsServer,strDDNSName,serverIP,serverPort,username,password,strParam,index);
		if( 0 != openflag ) {
			MyLog.e(TAG, "Device init failed.");
			return 0;
		}
		return 1;
	}
	
	/**
	 * Turn and stun are "host:port" strings split at ':'; "host:3478" gives host "host" and port
	 * 3478. A string without a port throws ArrayIndexOutOfBoundsException.
	 */
	private long opencamerafast(String turnserver,String stunserver,String strDDNSName,int agentIndex,String username,String password,byte[] key,byte[] jIV,int enc_mode,int appType){
		if(turnserver == null || stunserver == null)
			return 0;
		MyLog.i(TAG, "opencamerafast turnserver:" + turnserver +","+"stunserver:" + stunserver + "," + "strDDNSName:" + strDDNSName);
		String[] turnmsg = turnserver.split(":");		
		String[] stunmsg = stunserver.split(":");
		String relayip = turnmsg[0];
		int relayport = Integer.parseInt(turnmsg[1]);
		String stunip = stunmsg[0];
		int stunport = Integer.parseInt(stunmsg[1]);
		long openflag = socket.opencamerafast(relayip,stunip,strDDNSName,relayport,stunport,agentIndex,username,password,key,jIV,enc_mode,appType);
		if( 0 != openflag ) {
			MyLog.e(TAG, "Device init failed.");
			return 0;
		}
		return 1;
	}

	private long opencamerafast(String turnserver,String stunserver,String strDDNSName,int agentIndex,String username,String password,int enc_mode,int appType) {
		if(turnserver == null || stunserver == null)
			return 0;
		MyLog.i(TAG, "opencamerafast turnserver:" + turnserver +","+"stunserver:" + stunserver + "," + "strDDNSName:" + strDDNSName);
		String[] turnmsg = turnserver.split(":");
		String[] stunmsg = stunserver.split(":");
		String relayip = turnmsg[0];
		int relayport = Integer.parseInt(turnmsg[1]);
		String stunip = stunmsg[0];
		int stunport = Integer.parseInt(stunmsg[1]);

		long openflag = socket.opencamerafast(relayip,stunip,strDDNSName,relayport,stunport,agentIndex,username,password,enc_mode,appType);
		if( 0 != openflag ) {
			MyLog.e(TAG, "Device init failed.");
			return 0;
		}
		return 1;
	}
	
	/**
	 * Returns 0 on success or when the reply's result is not 1, in which case nothing is updated.
	 * It returns -1 for a negative device status, -5 for a non-200 reply or unparsable JSON, and
	 * -4 for an IOException. A missing server object leaves turn and stun unchanged.
	 */
	private int getdeviceinfo(String ddnsServer, String strDDNSName){
		try {
			HttpApiClient client = new HttpApiClient(ddnsServer);
			Response<String> response = client.getDeviceInfo(strDDNSName, "2", "1");
			MyLog.i(TAG, "Http getDeviceInfo result " + response.code() + ", body = " + response.body());
			if( response.code() != 200 ) {
				MyLog.e(TAG, "httpGet response is error " + response.code());
				return -5;
			}
			String str = response.body();
			try {
				JSONObject object = new JSONObject(str);
				if( object.getInt("result") == 1 ) {
					JSONObject device = object.getJSONObject("device");
					int status = device.optInt("status");
					if( status < 0 ) {
						Log.i(TAG, "httpGet status is error " + status);
						return -1;
					}
					mVideoInfo.setLinkTypeId(device.optInt("linkTypeId"));
					mVideoInfo.setFactoryTypeId(device.optInt("factoryTypeId"));
					mVideoInfo.setDeviceTypeId(device.optInt("deviceTypeId"));
					mVideoInfo.setWebPort(device.optInt("webPort"));
					mVideoInfo.setStatus(device.optInt("status"));
					mVideoInfo.setIp(device.optString("ip"));
					mVideoInfo.setPort(device.optInt("port"));
					mVideoInfo.setRtmpPort(device.optInt("rtmpPort"));
					try {
						JSONObject server = object.getJSONObject("server");
						mVideoInfo.setTurn(server.optString("turn"));
						mVideoInfo.setStun(server.optString("stun"));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			    return -5;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return -4;
		}
		return 0;
	}
	/**
	 * Strips commas and expects the marker "{result=ok}" at the start; the 11 characters dropped
	 * are that marker. The rest is a host:port used as the base address for a second request. Any
	 * other body returns -5, and any exception returns -4.
	 */
	private int gettcpinfo(String ddnsServer, String strDDNSName) {
		try {
			HttpApiClient client = new HttpApiClient(ddnsServer);
			Response<String> response = client.getTcpServer(strDDNSName);
			MyLog.i(TAG, "Http getTcpServer result " + response.code() + ", " + response.body());
			if (response.code() != 200) {
				MyLog.e(TAG, "httpGet response is error " + response.code());
				return -5;
			}
			String str = response.body();
			str = str.replace(",", "");

			if (str.contains("{result=ok}")) {
				str = str.substring(11);
				int ptzctrlIndex = Integer.parseInt(str.split(":")[1]);
				int factor = 0;
				// For ports above 9999 the excess becomes an offset: host port 10002 gives factor
				// 3, and a reply of "tcphost:8000" then yields port 8003.
				if (ptzctrlIndex > 9999) {
					factor = ptzctrlIndex - 9999;
				}
				String baseurltemp = "http://" + str;
				client = new HttpApiClient(baseurltemp);
				response = client.getTcpInfo(strDDNSName);
				MyLog.i(TAG, "Http getTcpInfo result " + response.code() + ", " + response.body());
				if (response.code() != 200) {
					MyLog.e(TAG, "httpGet response is error " + response.code());
					return -3;
				}
				String tcpaddr = response.body();

				String[] tcpmsg = tcpaddr.split(":");
				String tcpip = tcpmsg[0];
				int tcpport = (Integer.parseInt(tcpmsg[1]) + factor);
				MyLog.i(TAG, "Get Tcp Info, host " + tcpip + ", port " + tcpport);
				mVideoInfo.setTcpServer(tcpip);
				mVideoInfo.setTcpPort(tcpport);

				return 0;
			}
		}catch (Exception e) {
			e.printStackTrace();
			return -4;
        }
		return -5;
    }
	
	/**
	 * Handler message codes that snap and startRecord post.
	 */
	private static final int snapSuccess = 27;
	private static final int snapFailed = 28;
	private static final int startRecordSuccess = 29;
}
