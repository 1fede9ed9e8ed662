/*
 * Binds Java to the native ipcsdk library, which implements every native method declared here. The
 * per-camera methods take a long handle, the same type that the OpenCamera variants return, and
 * CloseCamera takes it too. The live view, talk, playback, download, PTZ and settings calls all
 * pass that handle. An instance also carries an optional eventCallback, and onEventMessage logs
 * each event before forwarding it. GetDevList is the only static entry point and takes no handle.
 */
package com.selvenex.ipcam;

public class dev 
{
	
	/**
	 * Runs once, when the class is first initialized, including through the static GetDevList; if
	 * ipcsdk cannot be loaded, System.loadLibrary throws UnsatisfiedLinkError.
	 */
	static
	{
		System.loadLibrary("ipcsdk");
	}

	private static final String TAG = "dev";
	
	/**
	 * The field initializer that sets mCallback to null runs before this body, so the callback
	 * passed in is the value that stays; null is allowed and means events are only logged.
	 */
	public dev(eventCallback callback){
		mCallback = callback;
	}
	
    /**
     * Logs the handle, message id and text of every event, then passes the same three values to
     * the callback if one is set.
     */
    public void onEventMessage(int devhandle, int messageid, String message){
    	MyLog.i(TAG, "onEventMessage "+devhandle+" "+messageid+" "+message);
    	if(mCallback != null)
    		mCallback.onEventMessage(devhandle, messageid, message);
    }
    private eventCallback mCallback = null;
	/**
	 * The default onEventMessage is empty, so a subclass overrides it only if it wants the events.
	 */
	public static abstract class eventCallback{
	    public void onEventMessage(int handle, int messID, String message){}
	}
	public native static String GetDevList();
	
	public native long OpenCamera(String ip,int port, String user, int werport, String pass,int rtmpport, String ddnsname,int transferLinkType,String ddnsServer,String stun,int deviceType,int subTypeId);
	public native long OpenCameraByDistribute(String ddnsserver,String szDeviceID, String szUserName,int webport,String szUserPasswd,String nickname,int subTypeId);
	public native long OpenCameraByDistributeToken(String ddnsserver,String szDeviceID, String szUserName,int webport,String szUserPasswd,String nickname, String szToken,int subTypeId);
	/**
	 * Here and in the other Enc methods, each byte array is passed together with a separate length
	 * int; the Java side does not derive the length from the array.
	 */
	public native long OpenCameraEnc(String ip,int port, String user, int werport, String pass,int rtmpport, String ddnsname,int transferLinkType,String ddnsServer,String stun,byte[] key,int keyLen,byte[] iv,int ivLen,int isIV,int subTypeId);
	
	/**
	 * StopRealPlay ends live view for the whole handle, and StopRealPlayChid ends it for one chid.
	 */
	public native int StartRealPlay(long handle,int channel);
	public native int StartRealPlayEnc(long handle,int channel,byte[] user_cretedntial,int user_cretedntialLen,byte[] user_random,int user_randomLen,byte[] override_model,int override_modelLen,int direct);
	public native int StartTalk(long handle);
	public native int StartTalkEnc(long handle,int key,byte[] iv,int ivLen,byte[] user_credential,int user_credentialLen,byte[] user_random,int user_randomLen);
	public native int StopRealPlay(long handle);
	public native int StopRealPlayChid(long handle,int chid);
	public native int SendVoiceData(long handle,byte[] buf,int len);
	public native int SendVoiceRefData(long handle,byte[] buf,int len);
	public native int StopTalk(long handle);
	public native int StartListenIn(long handle,int channel);
	public native int StartListenInEnc(long handle,int channel,byte[] user_credential,int user_credentialLen,byte[] user_random,int user_randomLen,byte[] override_model,int override_modelLen);
	public native int StopListenIn(long handle,int channel);
	public native int SetAlarmNoticeEmail(long handle, String email);
	public native int SetAlarmSensitivity(long handle,int channel, int sensitivity);
	public native int SetAlarmStatus(long handle, int flag);
	public native int CloseCamera(long handle);
	public native int QueryCameraStatus(long handle);
	public native int CameraReset(long handle);
	public native int QuerySDCardInfo(long handle);
	public native int QueryRecordStatus(long handle);
	public native int SetCameraOsd(long handle,String osdstr);
	public native int GetOSDTime(long handle);
	public native byte[] GetVideoData(long handle,int chid,int[] len);
	public native byte[] GetAudioData(long handle,int[] len);
	public native int PTZCtrlStandard(long handle,int channel,int cmd);
	public native int PTZCtrlPreset(long handle,int channel,int cmd);
	
	/**
	 * Playback starts either by filename or by a start and end time, and each form has a Chid
	 * variant taking an int[] chidList and a flag. Seeking takes either int seconds or a double
	 * position.
	 */
	public native int VODStartPlayRecord(long handle,String filename);
	public native int VODStartPlayRecordChid(long handle,String filename,int[] chidList,int flag);
	public native int VODStartPlayRecordByTime(long handle,int startTime, int endTime);
	public native int VODStartPlayRecordByTimeChid(long handle,int startTime, int endTime,int[] chidList,int flag);
	public native int VODStartPlayRecordEnc(long handle,int chid,byte[] user_cretedntial,int user_cretedntialLen,byte[] user_random,int user_randomLen,byte[] override_model,int override_modelLen,String channel);
	public native int VODStopPlayRecord(long handle);
	public native int VODSeekPlayRecord(long handle,int second); 
	public native int VODSeekPlayRecordDouble(long handle,double pos);
	public native int VODPauseResumePlayRecord(long handle,int isPause);
	public native int VODSpeedPlayRecord(long handle,double SpeedCurrentValue);
	public native int VODGetRecordTotalTime(long handle);
	public native int VODGetCurrentTimestamp(long handle);
	public native int VODSearch(long handle,short chid,String beginTimeStr,String endTimeStr,short fileType,short reqCountPerTimes);
	public native int VODSearchEx(long handle,short chid,String beginTimeStr,String endTimeStr,short fileType,short reqCountPerTimes);
	public native int VODModifyPassword(long handle,String passwd);
	public native int VODGetModifyPasswordResult(long handle);
	/**
	 * Both download starters return a long download handle, which VODStopDownload,
	 * GetVODDownloadData, GetVODDownloadTotalSize and GetVODDownloadByTimeData take alongside the
	 * camera handle.
	 */
	public native long VODStartDownload(long handle,String filename,int chid,String PathName);
	public native long VODStartDownloadByTime(long handle,int chid,int beginTime,int endTime,String PathName);
	public native int  VODStopDownload(long handle,long downloadHandle);
	public native byte[] GetVODDownloadData(long handle,long downloadHandle);
	public native int GetVODDownloadTotalSize(long handle,long downloadHandle);
    public native byte[] GetVODDownloadByTimeData(long handle,long downloadHandle, int[] RespLen);
    
    
    public native int GetWifiList(long handle);
    public native int SetWifi(long handle,String ssid,String pwd,int isWPA,int authMode,int sharedKeyIndex,int netIdType);
    public native int setImgFlip(long handle,int ishorMirror);

    public native int PTZZoom(long handle,int cmd);
    public native int setRecordState(long handle,int state);
    public native int AgcVoice(long handle,boolean enable);
    public native int AmplifyVoice(long handle,float mul);
    public native int JitterFrameCount(long handle,int count);
    
    /**
     * The three ReverVideo calls share one camera handle; SendReverVideoData takes the data length
     * and a millisecond time separately from the byte array.
     */
    public native int StartReverVideo(long handle,int direct,int src_width, int src_height, int bitCount, int fps);
    public native int SendReverVideoData(long handle,byte[] data, int timestamp, int length,long time_Milsec);
    public native int StopReverVideo(long handle);
    
}
