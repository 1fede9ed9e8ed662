/*
 * Controls one remote camera through a native wrapper object, devJNI, and the single device handle
 * it returns. One of the open methods (opencamerafast or opencamerabydistribute) stores that
 * handle in iDeviceHandle. Most other methods check that the handle is nonzero and then forward
 * it, with their own arguments, to the matching devJNI call, returning -1 (or null, or 0 for
 * download ids) when no device is open. The calls must therefore go in order: open, then
 * streaming, audio, PTZ, settings or VOD calls, and finally closecamera, which is the only method
 * that clears the handle. Native results are mostly passed back unchanged, though a few methods
 * remap them, so callers must check each method's own return convention.
 */
package com.selvenex.ipcam.p2p;

import com.selvenex.ipcam.MyLog;
import com.selvenex.ipcam.dev;

public class SocketClient
{
	/**
	 * Tag passed to every MyLog call in this class.
	 */
	private static final String TAG = "SocketClient";
	
	/**
	 * Created once by the constructor. Because the field is public it can be replaced, and only
	 * the methods whose guard also tests it for null return -1 instead of dereferencing it.
	 */
	public dev devJNI = null;
	/**
	 * Nothing in this class reads or writes it except close(), which resets it to 0.
	 */
	public int  sumSize = 0; 
	
	/**
	 * Native device handle, where 0 means no device is open. It is assigned by each open method,
	 * whether that open succeeds or fails, and reset to 0 only by a successful closecamera.
	 */
	public long  iDeviceHandle = 0;
	
	//property define
	private String ddnsServer;
	private String deviceUid;
	private String strUsername;
	private String strPassword;    

	
	//ptz control
	public static int COM_AVD_DEV_CTRL_PTZ_STOP = -1, //stop
			COM_AVD_DEV_CTRL_PTZ_UP = 2,		  //2 up
			COM_AVD_DEV_CTRL_PTZ_RIGHTUP = 18,	  //18 right up
			 COM_AVD_DEV_CTRL_PTZ_RIGHT = 4,		  //4 right
			 COM_AVD_DEV_CTRL_PTZ_RIGHTDOWN =16,   //16 right down
			 COM_AVD_DEV_CTRL_PTZ_DOWN = 0,	  //0 down
			 COM_AVD_DEV_CTRL_PTZ_LEFTDOWN = 12,	  //12 left down
			 COM_AVD_DEV_CTRL_PTZ_LEFT = 6,		  //6 left
			 COM_AVD_DEV_CTRL_PTZ_LEFTUP =14,		  //14 left up
			 COM_AVD_DEV_CTRL_PTZ_LIGHT_ON = 64,	  //64 led on
			 COM_AVD_DEV_CTRL_PTZ_LIGHT_OFF = 65,  //65 led off
			 COM_AVD_DEV_CTRL_AIR_ON = 66,		  //66 air on
			 COM_AVD_DEV_CTRL_AIR_OFF = 67,		  //67 air off
			 COM_AVD_DEV_CTRL_CURTAIN_OPEN = 68,  //68 curtain open
			 COM_AVD_DEV_CTRL_CURTAIN_CLOSE = 69, //69 curtain close
			 COM_AVD_DEV_CTRL_CURTAIN_STOP = 70,  //70 curtain stop
			 COM_AVD_DEV_AUTO_MOVE = 20,		  //20 automatic motion
			 COM_AVD_DEV_DIRECTON_ON = 10, 		  //10 eable auto center
			 COM_AVD_DEV_DIRECTON_OFF = 11,		  //11 disable auto center
			 
			 //error code
			 ERR_NO_CAMERA = 9999, //can not find any camera
			 ERR_NO_SERVER = 9998; //can not find any server
	
	/**
	 * Builds the native wrapper with the caller's event callback but opens no connection, so
	 * iDeviceHandle stays 0 and every guarded method returns -1 until an open method succeeds.
	 */
	public SocketClient(String ddnsServer,
			String deviceUid,
			String strUsername, 
			String strPassword,
			dev.eventCallback callbackevent
			)
	{
		this.ddnsServer = ddnsServer;
		this.deviceUid = deviceUid;
		this.strUsername = strUsername;
		this.strPassword = strPassword;
		
		//new instance for dev JNI call
		devJNI = new dev(callbackevent);
	}
	
	/**
	 * Only clears sumSize. It does not touch iDeviceHandle or the native side, so releasing the
	 * device still needs closecamera.
	 */
	public void close()
	{
		sumSize = 0;
	}
	
	/**
	 * Like most audio and video methods below, it returns -1 when no device is open and otherwise
	 * returns the native result unchanged, with 0 logged as success and any other value logged as
	 * failure.
	 */
	public int agcvoice(boolean bopen)
	{
		if (iDeviceHandle == 0)
		{
			MyLog.e(TAG, "Device handle does not init.");
			return -1;
		}
		
		// The native call receives the handle and the flag exactly as given, with no mapping of
		// bopen.
		int nRet = devJNI.AgcVoice(iDeviceHandle , bopen);
		
		if (nRet != 0)
		{
			MyLog.e(TAG, "Device process agc voice failed.");
			return nRet;
		}
		
		MyLog.i(TAG, "Device process agc voice success.");
		
		return nRet;
	}
	
	public int amplifyvoice(float uigain)
	{
		if (iDeviceHandle == 0)
		{
			MyLog.e(TAG, "Device handle does not init.");
			return -1;
		}
		
		// uigain is forwarded as given; no range is checked on the Java side.
		int nRet = devJNI.AmplifyVoice(iDeviceHandle , uigain);
		
		if (nRet != 0)
		{
			MyLog.e(TAG, "Device process amplify voice failed.");
			return nRet;
		}
		
		MyLog.i(TAG, "Device process amplify voice success.");
		
		return nRet;
	}
	
	/**
	 * On success iDeviceHandle is reset to 0, so the handle guard in the other methods fails
	 * after this returns.
	 */
	public int closecamera()
	{
		if (iDeviceHandle == 0)
		{
			MyLog.e(TAG, "The devcie what will be closed has not opened.");
			return -1;
		}
		
		int nRet = devJNI.CloseCamera(iDeviceHandle);
		
		// On failure the handle is kept, so the caller can retry closecamera or keep using the
		// device.
		if (nRet != 0)
		{
			MyLog.e(TAG, "JNI wrapper call CloseCamera failed.");
			return nRet;
		}
		
		iDeviceHandle = 0;
		
		MyLog.i(TAG, "JNI wrapper call CloseCamera success.");
		
		return nRet;
	}
	
	/**
	 * Returns the native result directly and logs nothing on failure, unlike the audio methods.
	 */
	public int StartRealPlay(int channel)
	{
		if (0 == iDeviceHandle
				|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			
			return -1;
		}
		
		// Uses the plain native StartRealPlay; the overload taking three byte arrays goes through
		// StartRealPlayEnc instead.
		return devJNI.StartRealPlay(iDeviceHandle, channel);
	}
	
	public int StopRealPlay()
	{
		if (0 == iDeviceHandle
				|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			
			return -1;
		}
		
		return devJNI.StopRealPlay(iDeviceHandle);
	}
	
	/**
	 * Uses its own return codes: -1 when no device is open, -2 when the native call returns
	 * anything other than 0, and 1 on success. For example, a native result of 0 becomes 1 and a
	 * native 5 becomes -2, so callers must test for 1, not 0.
	 */
	public int getWifiList()
	{
		if (0 == iDeviceHandle
				|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			
			return -1;
		}
		
		int nRet = -2;
		
		nRet = devJNI.GetWifiList(iDeviceHandle);
		
		if (nRet != 0)
		{
			MyLog.e(TAG, "Device JNI wrapper call GetWifiList failed.");
			
			return -2;
		}
		
		return 1;
	}
	
	/*****************************************************************************************
	 * function:  startaudiolisten
	 * description: process start audio listen.
	 *****************************************************************************************/
	public int startaudiolisten(int channel)
	{
		if (iDeviceHandle == 0)
		{
			MyLog.e(TAG, "Device handle does not init.");
			return -1;
		}
		
		// The channel is forwarded to StartListenIn unchanged.
		int nRet = devJNI.StartListenIn(iDeviceHandle , channel);
		
		if (nRet != 0)
		{
			MyLog.e(TAG, "JNI wrapper call StartListenIn failed.");
			return nRet;
		}
		
		MyLog.i(TAG, "JNI wrapper call StartListenIn success.");
		
		return nRet;
	}
	
	
	/*****************************************************************************************
	 * function:  stopaudiolisten
	 * description: process stop listen.
	 *****************************************************************************************/
	public int stopaudiolisten(int channel)
	{
		if (iDeviceHandle == 0)
		{
			MyLog.e(TAG, "Device handle does not init.");
			return -1;
		}
		
		// Must receive the same channel that was passed to startaudiolisten, since both forward it
		// to the native pair as is.
		int nRet = devJNI.StopListenIn(iDeviceHandle , channel);
		
		if (nRet != 0)
		{
			MyLog.e(TAG, "JNI wrapper call StartListen failed.");
			return nRet;
		}
		
		MyLog.i(TAG, "JNI wrapper call StopListen success.");
		
		return nRet;
	}
	
	/*****************************************************************************************
	 * function: getaudiodata
	 * description: process get audio data.
	 *****************************************************************************************/
	public byte[] getaudiodata(int[] datalen)
	{
		if (iDeviceHandle == 0)
		{
			MyLog.e(TAG, "Device handle does not init.");
			return null;
		}
		
		// datalen is an array, so the native call can write into it; the caller sees whatever the
		// native side stores there. Null is returned both when no device is open and whenever the
		// native call itself returns null.
		return devJNI.GetAudioData(iDeviceHandle , datalen);
	}
	
	/*****************************************************************************************
	 * function: jitterframecount
	 * description: process jitter frame count deal.
	 *****************************************************************************************/
	public int jitterframecount(int icount)
	{
		if(iDeviceHandle == 0)
		{
			MyLog.e(TAG, "Device handle does not init.");
			return -1;
		}
		
		// icount goes to the native call as is; this layer checks no range.
		int nRet = devJNI.JitterFrameCount(iDeviceHandle , icount);
		
		if (nRet != 0)
		{
			MyLog.e(TAG, "Device process jitter frame count failed.");
			return nRet;
		}
		
		MyLog.i(TAG, "Device process jitter frame count success.");
		
		return nRet;
	}
	
	/*****************************************************************************************
	 * function: getvideodata
	 * description: process get video data.
	 *****************************************************************************************/
	public byte[] getvideodata(int isize, int[] datalen)
	{
		if (iDeviceHandle == 0)
		{
			MyLog.e(TAG, "Device handle does not init.");
			return null;
		}
		
		// isize and datalen are forwarded untouched; the native call's returned array, possibly
		// null, goes straight to the caller.
		return devJNI.GetVideoData(iDeviceHandle , isize, datalen);
	}
	
	/*****************************************************************************************
	 * function:  startrevervideo
	 * description: process start rever video.
	 *****************************************************************************************/
	public int startrevervideo(int fmt, int width, int height, int frame, int maxrate)
	{
		if (iDeviceHandle == 0)
		{
			MyLog.e(TAG, "Device handle does not init.");
			return -1;
		}
		
		// All five format parameters are forwarded in the same order they were received.
		int nRet = devJNI.StartReverVideo(iDeviceHandle , fmt , width , height , frame , maxrate);
		
		if (nRet != 0)
		{
			MyLog.e(TAG, "Device process start rever video failed.");
			return nRet;
		}
		
		MyLog.i(TAG, "Device process start rever video success.");
		
		return nRet;
	}
	
	/*****************************************************************************************
	 * function:  stoprevervideo
	 * description: process stop rever video.
	 *****************************************************************************************/
	public int stoprevervideo()
	{
		if (iDeviceHandle == 0)
		{
			MyLog.e(TAG, "Device handle does not init.");
			return -1;
		}
		
		// Pairs with startrevervideo and uses the same success and failure convention.
		int nRet = devJNI.StopReverVideo(iDeviceHandle);
		
		if (nRet != 0)
		{
			MyLog.e(TAG, "Device process stop rever video failed.");
			return nRet;
		}
		
		MyLog.i(TAG, "Device process stop rever video success.");
		
		return nRet;
	}
	
	/*****************************************************************************************
	 * function:  startvoice
	 * description: process start voice.
	 *****************************************************************************************/
	public int startvoice()
	{
		if (iDeviceHandle == 0)
		{
			MyLog.e(TAG, "Device handle does not init.");
			return -1;
		}
		
		// Starts talk on the open device with no channel argument; the overload with a chid goes
		// through StartTalkEnc.
		int nRet = devJNI.StartTalk(iDeviceHandle);
		
		if (nRet != 0)
		{
			MyLog.e(TAG, "Device process start voice failed.");
			return nRet;
		}
		
		MyLog.i(TAG, "Device process start voice success.");
		
		return nRet;
	}
	
	/*****************************************************************************************
	 * function:  stopvoice
	 * description: process stop voice.
	 *****************************************************************************************/
	public int stopvoice()
	{
		if (iDeviceHandle == 0)
		{
			MyLog.e(TAG,"Device handle does not init.");
			return -1;
		}
		
		// Ends the talk session started by startvoice.
		int nRet = devJNI.StopTalk(iDeviceHandle);
		
		if (nRet != 0)
		{
			MyLog.e(TAG, "Device process stop voice failed.");
			return nRet;
		}
		
		MyLog.i(TAG, "Device process stop voice success.");
		
		return nRet;
	}
	
	/*****************************************************************************************
	 * function:  sendrevervideodata
	 * description: process send rever video data.
	 *****************************************************************************************/
	public int sendrevervideodata(byte[] pdata, int isize, long ltime)
	{
		if (iDeviceHandle == 0)
		{
			MyLog.e(TAG, "Device handle does not init.");
			return -1;
		}
		
		// In the order the native call declares: data, timestamp (isize), length, time.
		int nRet = devJNI.SendReverVideoData(iDeviceHandle , pdata , isize , pdata.length , ltime);
		
		// Any nonzero native code is collapsed to -2, so a caller can tell "not open" (-1) from
		// "native failure" (-2) but cannot see the native code. pdata.length is read before the
		// call, so a null pdata throws NullPointerException.
		if (nRet != 0)
		{
			MyLog.e(TAG, "Device process send rever video data failed.");
			return -2;
		}
		
		return nRet;
	}
	
	/*
	 * sendvoicedata
	 * send voice data
	 */
	public int sendvoicedata(byte[] pdata)
	{
		if (iDeviceHandle == 0)
		{
			MyLog.e(TAG, "Device handle does not init.");
			return -1;
		}
		
		// The full array length is always sent. To send part of a buffer, the caller must pass an
		// array trimmed to that size.
		int nRet = devJNI.SendVoiceData(iDeviceHandle, pdata, pdata.length);
		
		if (nRet != 0)
		{
			MyLog.e(TAG, "Device process send voice data failed.");
			return -2;
		}
		
		return nRet;
	}
	
	/*
	 * sendvoicerefdata
	 * send voice ref data
	 */
	public int sendvoicerefdata(byte[] pdata)
	{
		if (iDeviceHandle == 0)
		{
			MyLog.e(TAG, "Device handle does not init.");
			return -1;
		}
		
		// Same conventions as sendvoicedata (-1 not open, -2 for any nonzero native result), but
		// the bytes go to SendVoiceRefData.
		int nRet = devJNI.SendVoiceRefData(iDeviceHandle, pdata, pdata.length);
		
		if (nRet != 0)
		{
			MyLog.e(TAG, "Device process send voice data failed.");
			return -2;
		}
		
		return nRet;
	}
	
	/**
	 * Calls the native preset entry. Its guard tests only the handle, not devJNI, and the native
	 * code is returned even on failure, which is only logged.
	 */
	public int ptzctrlControl(int nFunc, int nParam)
	{
		if (0 == iDeviceHandle)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			
			return -1;
		}
		
		int nRet = devJNI.PTZCtrlPreset(iDeviceHandle, nFunc, nParam);
		
		if (nRet != 0)
        {
			MyLog.e(TAG, "Device JNI wrapper call PTZCtrlPreset failed.");
        }
		
		return nRet;
	}
	
	/**
	 * Forwards nFunc and nStep to the standard PTZ native call and returns its code unchanged,
	 * logging nonzero results.
	 */
	public int ptzctrlstandard(int nFunc, int nStep)
	{
		if (0 == iDeviceHandle)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			
			return -1;
		}
		
		int nRet = devJNI.PTZCtrlStandard(iDeviceHandle, nFunc, nStep);
		
		if (nRet != 0)
        {
			MyLog.e(TAG, "Device JNI wrapper call PTZCtrlStandard failed.");
        }
		
		return nRet;
	}
	
	/**
	 * This and the following query methods return the native call's int directly; any failure
	 * value other than the guard's -1 comes from the native side.
	 */
	public int QuerySDCardInfo()
	{
		if (0 == iDeviceHandle
				|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			
			return -1;
		}
		
		return devJNI.QuerySDCardInfo(iDeviceHandle);
	}
	
	public int QueryRecordStatus()
	{
		if (0 == iDeviceHandle
				|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			
			return -1;
		}
		
		return devJNI.QueryRecordStatus(iDeviceHandle);
	}
	
	public int QueryCameraStatus()
	{
		if (0 == iDeviceHandle
				|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			
			return -1;
		}
		
		return devJNI.QueryCameraStatus(iDeviceHandle);
	}
	
	/**
	 * Nonzero native results are logged but still returned to the caller unchanged.
	 */
	public int setZoom(int nZoom)
	{
		if (0 == iDeviceHandle
				|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			
			return -1;
		}
		
		int iRet = devJNI.PTZZoom(iDeviceHandle, nZoom);
		if (iRet != 0)
        {
			MyLog.e(TAG, "Device JNI wrapper call PTZZoom failed.");
        }
		
		return iRet;
	}
	
	public int setImgFlip(int flip)
	{
		if (0 == iDeviceHandle
				|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			
			return -1;
		}
		
		// flip is passed through without validation.
		int iRet = devJNI.setImgFlip(iDeviceHandle, flip);
		if (iRet != 0)
        {
			MyLog.e(TAG, "Device JNI wrapper call setImgFlip failed.");
        }
		
		return iRet;
	}
	
	public int setCameraOSD(String sOSD)
	{
		if (0 == iDeviceHandle
				|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			
			return -1;
		}
		
		// The OSD string goes to the native call as given; neither null nor empty is checked here.
		return devJNI.SetCameraOsd(iDeviceHandle, sOSD);
	}
	
	public int setAlarmState(int alarm)
	{
		if (0 == iDeviceHandle
				|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			
			return -1;
		}
		
		// Unlike setZoom, failures here are not logged; the native code is simply returned.
		return devJNI.SetAlarmStatus(iDeviceHandle, alarm);
	}
	
	public int setRecordState(int record)
	{
		if (0 == iDeviceHandle
				|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			
			return -1;
		}
		
		return devJNI.setRecordState(iDeviceHandle, record);
	}
	
	public int setAlarmNoticeEmail(String sEmail)
	{
		if (0 == iDeviceHandle
				|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			
			return -1;
		}
		
		// The address string is forwarded without any format or null check.
		return devJNI.SetAlarmNoticeEmail(iDeviceHandle, sEmail);
	}
	
	public int setAlarmSensitivity(int level, int time)
	{
		if (0 == iDeviceHandle
				|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			
			return -1;
		}
		
		// level and time are passed in that order with no range checks.
		return devJNI.SetAlarmSensitivity(iDeviceHandle, level, time);
	}
	
	public int setwifi(String name, String ipaddress, int mask, int getmode, int dhcp, int encrypt)
	{
		// This guard tests only the handle. The six network arguments are forwarded in order to
		// SetWifi, and a nonzero result is logged and returned.
		if (0 == iDeviceHandle)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			
			return -1;
		}
		
		int iRet = devJNI.SetWifi(iDeviceHandle, name, ipaddress, mask, getmode, dhcp, encrypt);
		if (iRet != 0)
        {
			MyLog.e(TAG, "Device JNI wrapper call SetWifi failed.");
        }
		
		return iRet;
	}
	
	public int GetOSDTime()
	{
		if (0 == iDeviceHandle
				|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			
			return -1;
		}
		
		// Returns the native int as the result, with -1 reserved for "no device open".
		return devJNI.GetOSDTime(iDeviceHandle);
	}
	
	public String GetDevList()
	{
		// Calls a static native method, so it needs neither an open handle nor this instance's
		// devJNI and works before any open call.
		return dev.GetDevList();
	}
	
	/**
	 * The four overloads below differ in their parameter types. A file name with no channels maps
	 * to VODStartPlayRecord, and a file name with channels maps to VODStartPlayRecordChid. Two
	 * ints map to VODStartPlayRecordByTime, and two ints with channels map to
	 * VODStartPlayRecordByTimeChid.
	 */
	public int VODStartPlayRecord(String filename)
    {
    	if (0 == iDeviceHandle
    			|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			
			return -1;
		}
    	
    	return devJNI.VODStartPlayRecord(iDeviceHandle, filename);
    }
	
	public int VODStartPlayRecord(String filename, int[] channel)
    {
    	if (0 == iDeviceHandle
    			|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			
			return -1;
		}
    	
    	// channel.length is taken from the array, so a null channel array throws
    	// NullPointerException before the native call.
    	return devJNI.VODStartPlayRecordChid(iDeviceHandle, filename, channel, channel.length);
    }
	
	public int VODStartPlayRecord(int startTime, int endTime)
    {
    	if (0 == iDeviceHandle
    			|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			
			return -1;
		}
    	
    	return devJNI.VODStartPlayRecordByTime(iDeviceHandle, startTime, endTime);
    }
	
	public int VODStartPlayRecord(int startTime, int endTime, int[] channel)
    {
    	if (0 == iDeviceHandle
    			|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			
			return -1;
		}
    	
    	// For example, channel = {1, 3} sends the array together with a count of 2.
    	return devJNI.VODStartPlayRecordByTimeChid(iDeviceHandle, startTime, endTime, channel, channel.length);
    }
	
	public int VODStopPlayRecord()
    {
    	if (0 == iDeviceHandle
    			|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			
			return -1;
		}
    	
    	// Stops whichever record playback was started by any VODStartPlayRecord overload.
    	return devJNI.VODStopPlayRecord(iDeviceHandle);
    }
    
    public int VODGetRecordTotalTime()
    {
    	if (0 == iDeviceHandle
    			|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			
			return -1;
		}
    	
    	return devJNI.VODGetRecordTotalTime(iDeviceHandle);
    }
    
    public int VODGetCurrentTimestamp()
    {
    	if (0 == iDeviceHandle
    			|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			
			return -1;
		}
    	
    	return devJNI.VODGetCurrentTimestamp(iDeviceHandle);
    }
    
    public int VODSeekPlayRecord(int second)
    {
    	if (0 == iDeviceHandle
    			|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			
			return -1;
		}
    	
    	return devJNI.VODSeekPlayRecord(iDeviceHandle, second);
    }
    
    /**
     * Java picks between the two seek overloads by argument type: VODSeekPlayRecord(5) calls the
     * int version, and VODSeekPlayRecord(5.0) calls VODSeekPlayRecordDouble.
     */
    public int VODSeekPlayRecord(double second)
    {
    	if (0 == iDeviceHandle
    			|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			
			return -1;
		}
    	
    	return devJNI.VODSeekPlayRecordDouble(iDeviceHandle, second);
    }
    
    public int VODSpeedPlayRecord(double speed)
    {
    	if (0 == iDeviceHandle
    			|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			
			return -1;
		}
    	
    	// speed is forwarded as a double with no range check on this side.
    	return devJNI.VODSpeedPlayRecord(iDeviceHandle, speed);
    }
    
    public int VODPauseResumePlayRecord(int opType)
    {
    	if (0 == iDeviceHandle
    			|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			
			return -1;
		}
    	
    	return devJNI.VODPauseResumePlayRecord(iDeviceHandle, opType);
    }
    
    /**
     * Returns a download id, not a status. When no device is open it returns 0 rather than -1, so
     * callers should treat 0 as failure. The id is what VODGetDownloadTotalSize,
     * VODGetDownloadData, VODGetDownloadDataByTime and VODStopDownload expect.
     */
    public long VODStartDownload(String filename, int channel)
    {
    	if (0 == iDeviceHandle
    			|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return 0;
		}
    	
    	// The final native argument is always passed as an empty string by this overload and the
    	// time-based one.
    	return devJNI.VODStartDownload(iDeviceHandle, filename, channel, "");
    }
    
    public long VODStartDownload(int channel, int startTime, int endTime)
    {
    	if (0 == iDeviceHandle
    			|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			
			return 0;
		}
    	
    	return devJNI.VODStartDownloadByTime(iDeviceHandle, channel, startTime, endTime, "");
    }
    
    /**
     * downloadID should be a value returned by one of the VODStartDownload overloads on this same
     * open handle.
     */
    public int VODGetDownloadTotalSize(long downloadID)
    {
    	if (0 == iDeviceHandle
    			|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return -1;
		}
    	
    	return devJNI.GetVODDownloadTotalSize(iDeviceHandle,downloadID);
    }
    
    public byte[] VODGetDownloadData(long downloadID)
    {
    	if (0 == iDeviceHandle
    			|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return null;
		}
    	
    	return devJNI.GetVODDownloadData(iDeviceHandle, downloadID);
    }
    
    /**
     * saveSize is an array, so the native call can write into it.
     */
    public byte[] VODGetDownloadDataByTime(long downloadID, int[] saveSize)
    {
    	if (0 == iDeviceHandle
    			|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return null;
		}
    	
    	return devJNI.GetVODDownloadByTimeData(iDeviceHandle, downloadID, saveSize);
    }
    
    /**
     * Ends the download identified by downloadID; later data calls for that id should not be
     * relied on.
     */
    public int VODStopDownload(long downloadID)
    {
    	if (0 == iDeviceHandle
    			|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return -1;
		}
    	
    	return devJNI.VODStopDownload(iDeviceHandle, downloadID);
    }
    
    /**
     * The handle is checked before the time strings, so with no device open and an empty startTime
     * the result is -1, not -2. With a device open, a null or empty startTime or endTime returns
     * -2 without calling native code.
     */
    public int VODSearch(short tag, String startTime, String endTime, short pageindex, short pagecount)
    {
    	if (0 == iDeviceHandle
    			|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			
			return -1;
		}
    	
    	if(null == startTime || startTime.length() == 0
    			||null == endTime ||endTime.length() == 0)
    	{
    		return -2;
    	}
    	
    	return devJNI.VODSearch(iDeviceHandle, tag, startTime, endTime, pageindex, pagecount);
    }
    
    /**
     * Applies the same -1 and -2 checks as VODSearch but calls the native VODSearchEx entry.
     */
    public int VODSearchEx(short tag, String startTime, String endTime, short pageindex, short pagecount)
    {
    	if (0 == iDeviceHandle
    			|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			
			return -1;
		}
    	
    	if(null == startTime || startTime.length() == 0
    			||null == endTime ||endTime.length() == 0)
    	{
    		return -2;
    	}
    	
    	return devJNI.VODSearchEx(iDeviceHandle, tag, startTime, endTime, pageindex, pagecount);
    }
    
    /**
     * Submits the new password through VODModifyPassword; the outcome is read by a separate call
     * to GetModifyPasswordResult.
     */
    public int ModifyPassword(String password)
    {
    	if (0 == iDeviceHandle
    			|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			
			return -1;
		}
    	
    	return devJNI.VODModifyPassword(iDeviceHandle, password);
    }
    
    public int GetModifyPasswordResult()
	{
		if (0 == iDeviceHandle
				|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			
			return -1;
		}
		
		return devJNI.VODGetModifyPasswordResult(iDeviceHandle);
	}
    
    public int CameraReset()
    {
    	if (0 == iDeviceHandle
				|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			
			return -1;
		}
		
		return devJNI.CameraReset(iDeviceHandle);
    }
    
    
    /**
     * There is no guard against an already open device, so calling this again overwrites
     * iDeviceHandle without closing the previous handle. It returns only a status, 0 for success
     * and -1 when the native open returns handle 0, while the handle itself stays in
     * iDeviceHandle.
     */
    public long opencamerafast(String username,
			  						   String ddnsserver,
			  						   String adminpwd,
			  						   int algoflag,
			  						   int userid,
			  						   int layertype,
			  						   String ddnsserverip,
			  						   String videopath,
			  						   int timeout,
			  						   int fiexdlayer)
	{
		// The field is assigned before the check, so a failed open leaves it at 0 and every
		// guarded method returns -1 afterwards. The fifth and sixth native arguments are always
		// null and 0 here.
		iDeviceHandle = devJNI.OpenCamera(ddnsserver, userid, username, algoflag, null, 0, adminpwd, layertype, ddnsserverip, videopath, timeout, fiexdlayer);
		
		if (iDeviceHandle == 0)
		{
			MyLog.e(TAG,"JNI wrapper call OpenCamera failed.");
			return -1;
		}
		else
		{
			MyLog.i(TAG,"JNI wrapper call OpenCamera success.");
			return 0;
		}
	}
    
    /**
     * This overload passes a token to OpenCameraByDistributeToken. It sets the handle and maps the
     * result to 0 or -1 in the same way as opencamerafast.
     */
    public long opencamerabydistribute(String account,
									 String deviceid,
									 String username ,
									 int algoflag,
									 String adminpwd,
									 String ddnsserverip,
									 String token,
									 int timeout)
	{
		iDeviceHandle = devJNI.OpenCameraByDistributeToken(account, deviceid, username, algoflag, adminpwd, ddnsserverip, token, timeout);
		
		if (iDeviceHandle == 0)
		{
			MyLog.e(TAG,"JNI wrapper call OpenCameraByDistribute failed.");
			return -1;
		}
		else
		{
			MyLog.i(TAG,"JNI wrapper call OpenCameraByDistribute success.");
			return 0;
		}
	}
    
    /**
     * Same as the token overload but calls OpenCameraByDistribute with no token.
     */
    public long opencamerabydistribute(String account,
			 String deviceid,
			 String username ,
			 int algoflag,
			 String adminpwd,
			 String ddnsserverip,
			 int timeout)
	{
		iDeviceHandle = devJNI.OpenCameraByDistribute(account, deviceid, username, algoflag, adminpwd, ddnsserverip, timeout);
		if (iDeviceHandle == 0)
		{
			MyLog.e(TAG,"JNI wrapper call OpenCameraByDistribute failed.");
			return -1;
		}
		else
		{
			MyLog.i(TAG,"JNI wrapper call OpenCameraByDistribute success.");
			return 0;
		}
	}
    
    
    /**
	 * function: StartRealPlayEnc(int iSvrHandle, int chid, byte[] pdata1, int isize1, byte[] pdata2, int isize2, byte[] pdata3, int isize3, int ucODstreamFlag)
	 * description: process start real play.(EC) 
	 */
    public int StartRealPlay(int chid, byte[] pdata1, byte[] pdata2, byte[] pdata3, int ucODstreamFlag)
    {
    	if (0 == iDeviceHandle
    			|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return -1;
		}
    	
    	return devJNI.StartRealPlayEnc(iDeviceHandle, chid, pdata1, pdata1.length,pdata2, pdata2.length, pdata3, pdata3.length, ucODstreamFlag);
    }

    /**
     * Stops only the given channel through StopRealPlayChid, while the no-argument StopRealPlay
     * calls the plain native stop.
     */
    public int StopRealPlay(int chid)
    {
    	if (0 == iDeviceHandle
    			|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return -1;
		}
    	
    	return devJNI.StopRealPlayChid(iDeviceHandle, chid);
    }
    
    public int VODStartPlayRecord(int firstchid, byte[] param1, byte[] param2, byte[] param3, String filename)
    {
    	if (0 == iDeviceHandle
    			|| null == devJNI)
		{
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return -1;
		}
    	
    	// Like the encrypted StartRealPlay, it derives each length from its array, so none of the
    	// three may be null.
    	return devJNI.VODStartPlayRecordEnc(iDeviceHandle, firstchid, param1, param1.length,param2, param2.length, param3, param3.length, filename);
    }
    
    /**
     * Encrypted variant of opencamerafast: pfuid and pdiv are sent with their lengths, so both
     * must be non-null. The status mapping and the overwriting of iDeviceHandle are the same as in
     * the plain version.
     */
    public long opencamerafast(String username,
			  						   String ddnsserver,
			  						   String adminpwd,
			  						   int algoflag,
			  						   int userid,
			  						   int layertype,
			  						   String ddnsserverip,
			  						   String videopath,
			  						   byte[] pfuid,
			  						   byte[] pdiv,
			  						   int timeout,
			  						   int fiexdlayer)
	{
		iDeviceHandle = devJNI.OpenCameraEnc(ddnsserver, userid, username, algoflag, null, 0, adminpwd, layertype, ddnsserverip, videopath, pfuid, pfuid.length, pdiv, pdiv.length, timeout, fiexdlayer);
		
		if (iDeviceHandle == 0)
		{
			MyLog.e(TAG,"JNI wrapper call OpenCamera failed.");
			return -1;
		}
		else
		{
			MyLog.i(TAG,"JNI wrapper call OpenCamera success.");
			return 0;
		}
	}
    
    public int startaudiolisten(int chid, byte[] pfuid, byte[] pdiv ,byte[] pparms1)
	{
		if (iDeviceHandle == 0)
		{
			MyLog.e(TAG, "Device handle does not init.");
			return -1;
		}
		
		// All three arrays are forwarded with their lengths, so a null array throws before the
		// native call. The result follows the usual convention: 0 for success, -1 when not open.
		int nRet = devJNI.StartListenInEnc(iDeviceHandle , chid , pfuid , pfuid.length , pdiv , pdiv.length , pparms1 , pparms1.length);
		
		if (nRet != 0)
		{
			MyLog.e(TAG, "JNI wrapper call StartListenIn failed.");
			return nRet;
		}
		
		MyLog.i(TAG, "JNI wrapper call StartListenIn success.");
		
		return nRet;
	}
    
    public int startvoice(int chid, byte[] pfuid, byte[] pdiv ,byte[] pparms1)
	{
		if (iDeviceHandle == 0)
		{
			MyLog.e(TAG, "Device handle does not init.");
			return -1;
		}
		
		// Same argument layout as the encrypted startaudiolisten, but it starts talk through
		// StartTalkEnc.
		int nRet = devJNI.StartTalkEnc(iDeviceHandle , chid , pfuid , pfuid.length , pdiv , pdiv.length , pparms1 , pparms1.length);
		
		if (nRet != 0)
		{
			MyLog.e(TAG, "Device process start voice failed.");
			return nRet;
		}
		
		MyLog.i(TAG, "Device process start voice success.");
		
		return nRet;
	}

}
