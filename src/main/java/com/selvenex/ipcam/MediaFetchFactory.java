/*
 * Picks the MediaFetch subclass for a camera from its link type; only link type 2 yields a
 * fetcher.
 */
package com.selvenex.ipcam;

import android.os.Handler;

import com.selvenex.ipcam.p2p.MediaFetchRayCommP2P;

public abstract class MediaFetchFactory {



	public static MediaFetch makeMeidaFetch(Handler handler,VideoInfo info) {
		MyLog.i("MediaFetchFactory","makeMeidaFetch 2025-02-12 09:23:49");
		// A null info, or any other link type, returns null, so callers must check the result.
		if(info != null){
			int linktype = info.getLinkTypeId();
			// link type 2 is the peer-to-peer connection
			if(linktype == 2){
				MyLog.v("MediaFetchFactory", "MediaFetchRayCommP2P");	
				return new MediaFetchRayCommP2P(handler, info);		
			}else{

				return null;
			}		
		}
	
		return null;
	}

}
