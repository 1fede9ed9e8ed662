/*
 * Holds one camera's connection settings as a Serializable bean: addresses, ports, credentials,
 * server names, type ids, two flags, a decoder type and an optional encryption key and IV. Four
 * constructors fill different subsets, and each one resets stun, turn, tcpServer, both flags, key,
 * IV and decoderType to their defaults. All other access goes through plain getters and setters.
 * MediaFetchFactory reads linkTypeId to choose a fetcher, and MediaFetch reads the ddns name as
 * the device id.
 */
package com.selvenex.ipcam;

import java.io.Serializable;

public class VideoInfo implements Serializable
{

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private String ddnsname;
	
	private String ip;
	private String title;
	private String type;
	private String username;
	private String password;
	private String homeinfo;
	private int port;
	private int status;
	private int id;
	private int webPort;
	private int rtmpPort;
	private int tcpPort;
	private int deviceTypeId;
	private int factoryTypeId;
	private int linkTypeId;
	private int channelId;
	private int decoderType;
	
	private String ddnsServer;
	private String stun;
	private String turn;
	private String tcpServer;
	private boolean blocalconnect;
	private boolean bDistributeType;
	/**
	 * Key and IV default to null; the setter and getter store and return the same array reference,
	 * so later edits to the caller's array show through here.
	 */
	private byte[] mKey;
	private byte[] mIV;
	
	/**
	 * linkTypeId stays 0, which MediaFetchFactory maps to no fetcher until setLinkTypeId is
	 * called.
	 */
	public VideoInfo()
	{
		status = 0;
		stun = null;
		turn = null;
		ddnsServer = null;
		tcpServer = null;
		blocalconnect = false;
		bDistributeType = false;
		mKey = null;
		mIV = null;
		decoderType = 0;
	}
	public VideoInfo(String ddnsServer,String ddnsname, String username, String password){
		status = 0;
		stun = null;
		turn = null;
		tcpServer = null;
		blocalconnect = false;
		bDistributeType = false;
		mKey = null;
		mIV = null;
		decoderType = 0;
		this.linkTypeId = 2;
		this.ddnsServer = ddnsServer;
		this.ddnsname = ddnsname;
		this.username = username;
		this.password = password;
	}
	/**
	 * p_TypeId goes into factoryTypeId and videoTypeId into linkTypeId; ddnsname and ddnsServer
	 * stay null and status stays 0.
	 */
	public VideoInfo(String title, String username, String password, String ip, int port,int webport,int rtmpport,int p_TypeId,int videoTypeId) {
		status = 0;
		stun = null;
		turn = null;
		ddnsServer = null;
		tcpServer = null;
		blocalconnect = false;
		bDistributeType = false;
		mKey = null;
		mIV = null;
		decoderType = 0;
		this.title = title;
		this.username = username;
		this.password = password;
		this.ip = ip;
		this.port = port;
		this.webPort =  webport;
		rtmpPort =  rtmpport;
		this.factoryTypeId = p_TypeId;
		this.linkTypeId = videoTypeId;
	}

    /**
     * The only constructor that takes status, id, homeinfo and deviceTypeId; name becomes
     * ddnsname, and ddnsServer is again stored without a prefix.
     */
    public VideoInfo(String name, String title, String username, String password, String ip, int port, int status, int id, String homeinfo,int webPort,int rtmpport,int deviceTypeId,int factoryTypeId,int linkTypeId,String ddnsServer) {
        stun = null;
        turn = null;
        tcpServer = null;
        blocalconnect = false;
        bDistributeType = false;
        mKey = null;
        mIV = null;
        decoderType = 0;
    	this.ddnsname = name;
        this.title = title;
        this.username = username;
        this.password = password;
        this.ip = ip;
        this.port = port;
        this.status = status;
        this.id = id;
        this.homeinfo = homeinfo;
        this.webPort = webPort;
        rtmpPort =  rtmpport;
        this.deviceTypeId = deviceTypeId;
        this.factoryTypeId = factoryTypeId;
        this.linkTypeId = linkTypeId;
        this.ddnsServer = ddnsServer;
    }
    
    public void SetDistributeType(boolean bDistribute)
	{
		bDistributeType = bDistribute;
	}
	public boolean GetDistributeType()
	{
		return bDistributeType;
	}
    
	public int getTcpPort() {
		return tcpPort;
	}
	public void setTcpPort(int tcpPort) {
		this.tcpPort = tcpPort;
	}
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
	
	public String getHomeinfo() {
		return homeinfo;
	}

	public void setHomeinfo(String homeinfo) {
		this.homeinfo = homeinfo;
	}

	public String getDdnsname() {
		return ddnsname;
	}

	public void setDdnsname(String ddnsname) {
		this.ddnsname = ddnsname;
	}

	public int getWebPort() {
		return webPort;
	}

	public void setWebPort(int port) {
		webPort = port;
	}
	public int getRtmpPort() {
		return rtmpPort;
	}

	public void setRtmpPort(int port) {
		rtmpPort = port;
	}
	public int getDeviceTypeId() {
		return deviceTypeId;
	}

	public void setDeviceTypeId(int p_type_id) {
		deviceTypeId = p_type_id;
	}
	public int getFactoryTypeId() {
		return factoryTypeId;
	}

	public void setFactoryTypeId(int id) {
		factoryTypeId = id;
	}
	public int getLinkTypeId() {
		return linkTypeId;
	}

	public void setLinkTypeId(int id) {
		linkTypeId = id;
	}

	public int getChannelId() {
		return channelId;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}
	/**
	 * Copies eleven connection fields, with ddnsServer taken as is; ddnsname, title, type,
	 * homeinfo, id, tcpPort, channelId, stun, turn, tcpServer, both flags, key, IV and decoderType
	 * keep this object's values, and a null vi changes nothing.
	 */
	public void copy(VideoInfo vi){
		if(vi != null){
			username = vi.username;
			password = vi.password;
			ip = vi.ip;
			port = vi.port;
			status = vi.status;
			webPort = vi.webPort;
			rtmpPort = vi.rtmpPort;
			deviceTypeId = vi.deviceTypeId;
			factoryTypeId = vi.factoryTypeId;
			linkTypeId = vi.linkTypeId;
			ddnsServer = vi.ddnsServer;
		}
	}
	
	public String getStun(){
		return stun;
	}
	
	public void setStun(String stun) {
		this.stun = stun;
	}
	public String getDdnsServer() {
		return ddnsServer;
	}
	public String getTcpServer() {
		return tcpServer;
	}
	
	public void setDdnsServer(String ddnsServer) {
		if(ddnsServer.startsWith("http://") || ddnsServer.startsWith("https://")){
			this.ddnsServer = ddnsServer;
		}else{
			this.ddnsServer = "http://" + ddnsServer;
		}
	}
	public void setTcpServer(String tcpServer) {
		this.tcpServer = tcpServer;
	}
	public String getTurn() {
		return turn;
	}
	
	public void setTurn(String turn) {
		this.turn = turn;
	}
	
	/**
	 * The ConnectMode accessors read and write blocalconnect, which every constructor sets to
	 * false.
	 */
	public void setConnectMode(boolean blocalconnect) {
		this.blocalconnect = blocalconnect;
	}
	public boolean getConnectMode() {
		return blocalconnect;
	}
	public byte[] getEncryptKey() {
		return mKey;
	}
	public void setEncryptKey(byte[] key) {
		mKey = key;
	}
	public byte[] getEncryptIV() {
		return mIV;
	}
	public void setEncryptIV(byte[] iv) {
		mIV = iv;
	}
	
	public void setDecoderType(int type){
		decoderType = type;
	}
	public int getDecoderType(){
		return decoderType;
	}
}
