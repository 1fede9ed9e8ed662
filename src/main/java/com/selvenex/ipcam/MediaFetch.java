/*
 * Defines the base class that each camera connection type extends: the constructor stores an
 * Android Handler and the camera's VideoInfo, and every operation a camera can be asked for (live
 * view, recording playback and download, talk, PTZ and presets, settings, wifi) is declared here.
 * Most methods are concrete bodies that only return 0, null or nothing, so a subclass overrides
 * just what its device supports. The abstract ones (PTZ, presets, talk, audio, snap, the
 * ReverVideo methods, direction and getSumSize) must be written by every concrete subclass.
 * Subclasses can post results through the shared Handler with sendMessage, or through the callback
 * objects held in the protected fields.
 */
package com.selvenex.ipcam;

import android.os.Handler;
import android.view.View;

public abstract class MediaFetch {

	/**
	 * Each callback type is an abstract class whose methods all have empty bodies, so a caller
	 * subclasses one and overrides only the events it wants; events it does not override are
	 * dropped.
	 */
	public static abstract class encryptCallback{
		public void onVideoEncrypted(){}
	}
	public static abstract class sdCardInfoCallback{
		public void onSDCardInfo(String info){}
	}
	/**
	 * onVODDownloadData has two overloads, with and without a channel; both are empty by default,
	 * so a listener must override the one the implementation calls.
	 */
	public static abstract class vodDownloadCallback{
		public void onVODDownloadProgress(double progress){}
		public void onVODDownloadData(int length){}
		public void onVODDownloadData(int channel, int length){}
		public void onVODDownloadComplete(String result){}
	}
	public static abstract class vodSearchCallback{
		public void onVODSearchData(String result){}
	}
	public static abstract class yuvDataCallback{
		public void onData(int width, int height, byte[] data){}
	}

	/**
	 * Negative status codes, kept apart from the 0 that the default method bodies here return.
	 */
	public static final int CAM_NOT_ONLINE = -1;
	public static final int CAM_NOT_SUPPORT = -2;
	public static final int CAM_IS_NULL = -3;
	public static final int CAM_DDNS_SERVER_NOT_REP = -4;
	public static final int CAM_DDNS_SERVER_PARAM_RETURN_ERROR = -5;
	public static final int CAM_P2P_SERVER_CONNECT_ERROR = -6;
	public static final int CAM_MEDIA_SERVER_CONNECT_ERROR = -7;
	
	/**
	 * Read by sendMessage at each call, so after setHandler swaps it, later messages go to the new
	 * Handler.
	 */
	protected Handler handler;
	protected encryptCallback mEncryptCallback = null;
	protected vodSearchCallback mVodSearchCallback = null;
	protected yuvDataCallback mYuvDataCallback = null;
	protected sdCardInfoCallback mSDCardInfoCallback = null;
	
	protected String mSearchResult = null;
	protected String mRecordStatus = null;
	protected String mSDCardInfo = null;
	protected String mWifiData = null;
	
	protected VideoInfo mVideoInfo;
	private static final String TAG = "MediaFetch";
	/**
	 * Neither argument is checked; a null handler fails only later, when sendMessage dereferences
	 * it.
	 */
	public MediaFetch(Handler handler, VideoInfo info) {
		this.handler = handler;
		mVideoInfo = info;
	}
	
	
	/**
	 * Three open overloads: no arguments, a path, or a key with ipbuf and pwdbuf; each default
	 * returns 0 without opening anything.
	 */
	public int opencamera(){ return 0; }
	public int opencamera(String path){ return 0; }
	public int opencamera(int key,byte[] ipbuf,byte[] pwdbuf){ return 0; }
	/**
	 * These setters only store the reference, and passing null clears it; when the callbacks fire
	 * is left to subclasses.
	 */
	public void setEncryptCallback(encryptCallback callback){ mEncryptCallback = callback; }
	public void setVodSearchCallback(vodSearchCallback callback){ mVodSearchCallback = callback; }
	public void setYuvDataCallback(yuvDataCallback callback){ mYuvDataCallback = callback; }
	public int QueryCameraStatus(){ return 0; }
	public int GetSDCardInfo(sdCardInfoCallback callback){ return 0; }
	public String GetRecordStatus(){ return null; }
	public int getVideoBitrate(int channel){ return 0; }
	public int getVideoFramerate(int channel){ return 0; }
	public int getVideoWidth(int channel){ return 0; }
	public int getVideoHeight(int channel){ return 0; }
	

	public int ModifyPassword(String pwd){ return 0; }
	public int GetModifyPasswordResult(){ return 0; }
	public int CameraReset(){ return 0; }
	public int SetAlarmNoticeEmail(String email){ return 0; }
	public int setAlarmStatus(int status){ return 0; }
	public int SetAlarmSensitivity(int MotionSensitivity, int AlarmSensitivity){ return 0; }
	/**
	 * Static, so it needs no open camera: it calls the native dev.GetDevList directly, and that
	 * first use of dev loads the native library.
	 */
	public static String GetDevList()
	{
		return dev.GetDevList();
	}
	public int startRecord(int timeStamp,String channel){ return 0; }
	public int QueryRecordStatus(){ return 0; }
	public int setRecordState(int state){ return 0; }
	public int setCameraOSD(String osd){ return 0; }
	public int GetOSDTime(){ return 0; }
	public abstract int ptzGo(int action);
	public abstract int preSet(int presetsignal);
	public abstract int preGo(int presetsignal);
	public abstract int preDel(int presetid);

	public int VODStartPlayRecord(int timeStamp,int speed, View videoview){ return 0; }
	public int VODStartPlayRecord(String timeStamp,View view){return 0;}
	public int VODStartPlayRecord(String timeStamp,MultiViewParams[] multiViewParams){return 0;}
	public int VODStartPlayRecord(int directChid,int timeStamp,MultiViewParams[] multiViewParams){return 0;}
	public int VODStartPlayRecord(int key,byte[] iv,byte[] user_credential,byte[] user_random,String channel, View view){return 0;}
	public int VODStopPlayRecord(){ return 0; }
	public int VODSeekPlayRecord(int seektime){ return 0; }
	public int VODSeekPlayRecord(double seektime){ return 0; }
	public int VODPauseResumePlayRecord(int isPause){ return 0; }
	public int VODSpeedPlayRecord(double playspeed){ return 0; }

	public int VODMute(){ return 0; }
	public int VODUnMute(){ return 0; }
	/**
	 * The download overloads return a long download id of the type VODStopDownload and
	 * VODDownloadData take back; the base versions return 0 and start nothing.
	 */
	public long VODStartDownload(int channel,int beginTime,int endTime,String savePath, vodDownloadCallback callback){ return 0; }
	public long VODStartDownload(String filename, int channel,String savePath, vodDownloadCallback callback){ return 0; }
	public long VODStartDownload(String filename,int channel,String savePath){ return 0; }

	public int VODStopDownload(long downloadid){ return 0; }
	public byte[] VODDownloadData(long downloadid){ return null; }

	public int VODGetRecordTotalTime(){ return 0; }
	public int VODGetCurrentTimestamp(){ return 0; }
	
	public int VODSearch(short channel,String startTime,String endTime,short timetype,short reqindex){ return 0; }
	public int VODSearchEx(short channel,String startTime,String endTime,short timetype,short reqindex){ return 0; }
	public String getVODSearchData(){ return null; }
	/**
	 * The device id is the ddns name of the stored VideoInfo; a null mVideoInfo throws
	 * NullPointerException here.
	 */
	public String getDeviceID() {
		return mVideoInfo.getDdnsname();
	}
    
	public int setwifi(String ssid, String pwd, int isWPA,int authMode, int sharedKeyIndex, int netIdType){ return 0; }
	public int getWifiList(){ return 0; }
	public String getWifiInfoDatas(){ return null; }

	public int StartRealPlay(MultiViewParams multiViewParams){ return 0; }
	public int StopRealPlay(){ return 0; }
	public int StartRealPlay(int direct,View view){ return 0; }
	public int StartRealPlay(int key,byte[] iv,byte[] credential,byte[] random,int direct, View view){ return 0; }
	public int StopRealPlay(int direct){ return 0; }
	public int UpdateView(MultiViewParams multiViewParams){ return 0; }

	public int getVideoType(int channel){return 0;}
	public int getAudioFormat(){return 0;}
	public int getAudioBitwidth(){return 0;}
	public int getAudioSamplerate(){return 0;}
	public abstract int getSumSize();
	public abstract int getCameraDirection();
	public abstract int setCameraDirection(int direction);
	public void curtain(int onOff){};
	public void light(boolean enable){}
	public void aircondition(boolean enable){}
	public int closecamera(){return 0;}
	public int getAudioSoundmode(){return 0;}
	public int getRealVideoFramerate(int channel){return 0;}
	public abstract int startTalk();
	public abstract int startTalk(int key,byte[] iv,byte[] user_credential,byte[] user_random);
	public abstract int endTalk();
	public abstract int pauseTalk();
	public abstract int resumeTalk();
	public abstract void sendTalkData(byte[] buf);
	public abstract int setTalkAgc(boolean enable);
	public abstract int amplifyTalk(float gain);
	public abstract int setJitterFrameCount(int count);
	public abstract int snap(int channel,String path);
	public abstract int startReverVideo(int channel,int width,int height,int bitrate,int frameRate);
	public abstract void sendReverVideoData(byte[] buf,int timestamp,long time_Milsec);
	public abstract int endReverVideo();
	public int stopRecord(){return 0;}
	public int stopRecord(int channel){return 0;}
	public abstract int startAudio();
	public abstract int endAudio();
	/**
	 * obtainMessage(what, arg1, arg2, obj) maps num to what, r and w to the two int args and str
	 * to obj, so sendMessage(5, 1, 0, "ok") posts a message with what=5, arg1=1, arg2=0, obj="ok"
	 * to the handler's thread.
	 */
	public void sendMessage(int num,int r,int w,String str)
	{
		handler.sendMessage(handler.obtainMessage(num,r,w,str));
	}
	/**
	 * Later sendMessage calls go to h; passing null makes them throw.
	 */
	public void setHandler(Handler h)
	{
		handler = h;
	}

}
