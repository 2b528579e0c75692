/*
 * Routes login, re-login, logout and other account actions, from native code and from the UI, to
 * the channel SDK chosen by gamePlat, which is fixed to GAME_PLATFORM_BD. Login and re-login calls
 * marked CALL_FROM_CPP are posted to GameEngine.mGamePlatformUIHandler, which calls back with
 * CALL_FROM_MAINTHREAD so the SDK work runs on the handler's thread. A logout marked CALL_FROM_CPP
 * goes directly to GamePlatform_BD.BD_LogoutCPP. The static flags islogin, isLogining, firstEntey
 * and isEnterCover carry login state between these calls and are also changed by GameEngine's SDK
 * listeners.
 */
package com.veldeno.game.platform;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.veldeno.game.GameEngine;
import com.veldeno.version.util.DeviceUtil;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class GamePlatform {
	
	
	private static final String TAG="GamePlatform";
	//平台代码
	public static final int GAME_PLATFORM_SELF 			= 0;	// 自有
	public static final int GAME_PLATFORM_DX 			= 1;	// 电信
	public static final int GAME_PLATFORM_UC 			= 2;	// UC
	public static final int GAME_PLATFORM_YD 			= 3;	// 移动
	public static final int GAME_PLATFORM_DL 			= 4;	// 多酷
	public static final int GAME_PLATFORM_91 			= 5;	// 91
	public static final int GAME_PLATFORM_SINA 			= 6;	// 新浪
	public static final int GAME_PLATFORM_JF 			= 7;	// 机锋
	public static final int GAME_PLATFORM_OPPO			= 19;	// OPPO
	public static final int GAME_PLATFORM_JY			= 20;   //  金鹰	
	public static final int GAME_PLATFORM_PAIDOG		= 21;   // PAIDOG 
	public static final int GAME_PLATFORM_JIAY			= 22;   //  家有	
	public static final int GAME_PLATFORM_WANDOUJIA		= 24;
	public static final int GAME_PLATFORM_JT			= 25;
	public static final int GAME_PLATFORM_SKY 			= 10;	//  3G天空	

	public static final int GAME_PLATFORM_QQ 			= 12;
	public static final int GAME_PLATFORM_XM   = 18; // XM
	public static final int	GAME_PLATFORM_JULE		=	53;	//JULE 
	public static final int GAME_PLATFORM_360			= 9;	// 360		
	public static final int GAME_PLATFORM_BD			= 11;
	public static final int GAME_PLATFORM_DW			= 50;
	public static final int GAME_PLATFORM_LED			= 52;
	public static final int GAME_PLATFORM_TOM = 51;
	public static final int GAME_PLATFORM_CHINAUNICOM = 43;	//中国联通

	public static final int GAME_PLATFORM_OUP = 46;
	public static final int GAME_PLATFORM_BR	 = 29;
    public static final int GAME_PLATFORM_WA	= 40;
    public static final int GAME_PLATFORM_NEWSKY= 41;
	public static final int GAME_PLATFORM_YOUMENG= 42;
	public static final int GAME_PLATFORM_SINGBAR=44;
	public static final int GAME_PLATFORM_UUC=45;
	public static final int GAME_PLATFORM_GB=23;
	public static final int GAME_PLATFORM_VIVO=54;
	
	/**
	 * getPlatform returns this constant, so each switch here takes the GAME_PLATFORM_BD branch or
	 * the default branch.
	 */
	public static final int gamePlat =GAME_PLATFORM_BD;
	/**
	 * Refreshed from GameEngine.gameContext before each SDK call, so it follows the current
	 * activity.
	 */
	public static Context gameActivityContext;
	
	
	/**
	 * islogin is set when a login is sent to the SDK and cleared by the main-thread logout.
	 * isLogining blocks new login and re-login calls while the login view is open, and quitLogVIew
	 * clears it.
	 */
	private static boolean islogin=false;
	private static boolean isLogining=false;
	
	//需要调用Handle时加CALL_FROM_MAINTHREAD标志否则不加
	public static final int CALL_FROM_CPP = 0;
	public static final int CALL_FROM_MAINTHREAD = 1;
  

    //后台请求消息handler
  	public static final int HANDLER_NETREQ_ADD_FRIEND = 1;
  	//登录方式
  	public static final int LOGINVIEW_TYPE_NORMAL=0;			//正常登陆界面
	public static final int LOGINVIEW_TYPE_LOGININSDK=1;		//SDK界面
	private static int loginViewType=LOGINVIEW_TYPE_LOGININSDK;
	/**
	 * True means the next login or re-login shows progress. Trace: a native login with firstEntey
	 * true locks with progress, sets it false and posts MSG_LOGIN_PLATFORM. The handler's
	 * main-thread call then skips a second lock, sets it back to true and starts the SDK login.
	 */
	private static boolean firstEntey=true;
	private static boolean isEnterCover=false;

    public static boolean isLogining(){
    	return isLogining;
    }
    
    public static int getLoginViewType(){
    	return loginViewType;
    }
    public static void enterLogVIew(){
    	isLogining=true;
    }
    public static void quitLogVIew(){
    	isLogining=false;
    }
    public static void enterLogin(){
    	islogin=true;
    }

    public static int getStatus() {
    	return -1;
    }
    /**
     * Leaving the login view with the return key clears isLogining so that a later login can
     * start.
     */
    public static void onReturnKeyDowm(){
    	Log.i(TAG, "SDK onReturnKeyDowm");
		quitLogVIew();
    }
   
    	
    //登录SDK,初次登陆
	public static void PlatformLogin() {
		PlatformLogin(GamePlatform.CALL_FROM_CPP);
	}
	public static void PlatformLogin(int call_from) {
		// Every step below is skipped while the login view is still open.
		if(isLogining==false){
			if(firstEntey){
				lockGameWithProgress();
			}
			// Native path: only posts to the handler, which calls back with CALL_FROM_MAINTHREAD.
			if (call_from == GamePlatform.CALL_FROM_CPP){
				firstEntey=false;
				loginSDKFromMainThread();
				return ;
			}
			firstEntey=true;
			islogin=true;
			enterLogVIew();
			// Main-thread path: marks login as started, opens the login-view state, then hands the
			// current activity to the BD login.
			gameActivityContext = GameEngine.gameContext;
			switch(getPlatform()) {
			case GAME_PLATFORM_UC:			
				
				break;

			case GAME_PLATFORM_TOM:
				
				break;

			case GAME_PLATFORM_BD:
				GamePlatform_BD.getInstance().loginBD(gameActivityContext);
				break;

			default:
				break;		
			}
		}
	}
	/**
	 * Opens the login-view state without starting any SDK login; the return value is 0 on every
	 * path.
	 */
	public static int PlatformLoginByParam(final String param) {
		if(isLogining==false){
			if(firstEntey){
				lockGameWithProgress();
			}
			enterLogVIew();
			gameActivityContext = GameEngine.gameContext;
		}
		return 0;
	}
	//游戏中切换账号
	public static void  platformReLogin()
	{
		platformReLogin(GamePlatform.CALL_FROM_CPP);
	}
	/**
	 * Follows the same two-step path as PlatformLogin, but leaves islogin unchanged and makes no
	 * SDK call for GAME_PLATFORM_BD.
	 */
	public static void  platformReLogin(int call_from)
	{
		if(isLogining==false){
			if(firstEntey){
				lockGameWithProgress();
			}
			if (call_from == GamePlatform.CALL_FROM_CPP){
				firstEntey=false;
				reLoginSDKFromMainThread();
				return ;
			}
			firstEntey=true;
			enterLogVIew();
			gameActivityContext = GameEngine.gameContext;
			switch(getPlatform()) {
			case GAME_PLATFORM_BD:
				break;
			default:
				break;		
			}
		}
	}
	public static void  platformInitCover()
	{
		// Only the first call sets the flag and context; later calls do nothing.
		// platformInitCover2 refreshes the context every time.
		if(isEnterCover==false){
			isEnterCover=true;
			gameActivityContext = GameEngine.gameContext;
		}
	}
	public static void  platformInitCover2(){
		gameActivityContext = GameEngine.gameContext;
	}
	/**
	 * 进入游戏
	 */
    public static void enterGame(final String zoneArea) {
    	nativePlatformEnterGame(zoneArea);
    } 

   	/**
   	 * Both methods post messages, so the progress dialog is opened or closed on the handler's
   	 * thread.
   	 */
   	public static void  lockGameWithProgress() {
   		GameEngine.mGamePlatformUIHandler.sendEmptyMessage(GameEngine.MSG_PROGRESS_OPEN);
   	}
   	public static void  unlockGameProgress() {
   		GameEngine.mGamePlatformUIHandler.sendEmptyMessage(GameEngine.MSG_PROGRESS_CLOSE);
   	}
    //登录SDK
	private static void loginSDKFromMainThread() {
    	GameEngine.mGamePlatformUIHandler.sendEmptyMessage(GameEngine.MSG_LOGIN_PLATFORM);
    }
	private static void reLoginSDKFromMainThread() {
    	GameEngine.mGamePlatformUIHandler.sendEmptyMessage(GameEngine.MSG_LOGIN_PLATREFORM);
    }
	//注销登陆
	public static void PlatformLogout() {
		Log.i(TAG, "SDK LOG OUT FORM GAME");
		PlatformLogout(GamePlatform.CALL_FROM_CPP);
    }
    public static void PlatformLogout(int call_from) {
    	
    	// A native logout goes straight to BD_LogoutCPP and does not touch islogin.
    	if (call_from == GamePlatform.CALL_FROM_CPP){
    		Log.i(TAG, "BAI DU SDK INTO LOGOUT FORM C++ "+gamePlat);
    		GamePlatform_BD.BD_LogoutCPP();
    		return ;
    	}
    	// islogin is cleared before the SDK logout, so a repeated main-thread logout does nothing.
    	if(islogin==true){
    		islogin=false;
    		gameActivityContext = GameEngine.gameContext;
    		switch(getPlatform()) {
    		
			case GAME_PLATFORM_UC:	
				break;
		
			case GAME_PLATFORM_TOM:
			
				break;
			
			case GAME_PLATFORM_BD:
				Log.i(TAG, "BAI DU SDK INTO LOGOUT FORM Handle");
				GamePlatform_BD.getInstance().LoginOut(gameActivityContext);
				break;
    		}
    	}
    }
    //注销登陆
    private static void loginOutSDKFromMainThread() {
    	GameEngine.mGamePlatformUIHandler.sendEmptyMessage(GameEngine.MSG_LOGINOUT_PLATFORM);
    }
	public static void activeUser(){
		}
    public static void enterUserCenter() {
    	gameActivityContext = GameEngine.gameContext;
		switch(gamePlat) {
		case GAME_PLATFORM_SELF:
			
			break;
		case GAME_PLATFORM_91:
			
			break;
		case GAME_PLATFORM_UC:
			
			break;
		case GAME_PLATFORM_TOM:
		
			break;
		case GAME_PLATFORM_OPPO:
			break;			
		}
	}
    public static void openForum() {
	}
    public static String getPlatformUserSID() {
    	gameActivityContext = GameEngine.gameContext;
    	return "";
	}
    public static void applyForAppFriendInfos() {
    	gameActivityContext = GameEngine.gameContext;
	}

	public static void runSwapInMainThread(int type, Message msg) {
	}
	
	public static void errorMsgToast(int stringID) {
		// The string id goes in arg1; the String variant below sends its text as the message
		// object.
		Message m = Message.obtain(GameEngine.mGamePlatformUIHandler, GameEngine.MSG_TOAST_STRINGID);
		m.arg1 = stringID;
		m.sendToTarget();
	}
	public static void errorMsgToast(String info) {
		Message.obtain(GameEngine.mGamePlatformUIHandler, GameEngine.MSG_TOAST_STRING, info).sendToTarget();
	}
	public static  void addUserPhoneInfo(Context context, List<NameValuePair> nameValuePairs) {
		// Appends the IMEI, channelId and androidId pairs to the caller's list, which must accept
		// additions.
		nameValuePairs.add(new BasicNameValuePair("IMEI", DeviceUtil.getIMEI(context)));
		nameValuePairs.add(new BasicNameValuePair("channelId", DeviceUtil.getChannelId(context)));
		nameValuePairs.add(new BasicNameValuePair("androidId", DeviceUtil.getAndroidId(context)));
	}
	public static void onSDKPause()
	{
	}
	public static void onSDKResume()
	{
	}
	public static void OnEntergameOver(){
		// Only GAME_PLATFORM_UC clears the login-view state here; with gamePlat set to BD this
		// does nothing.
		switch(gamePlat)
		{
		case GAME_PLATFORM_UC:
		{
			quitLogVIew();
			break;
		}		
		default:
			break;
		}
	}
	/***********************************************************************************/
	public static  native void nativeExitGameNoLogInSDK();
	public static  native void nativeExitGameNoLogoutSDK();	
    public static  native void nativeExitGame();
    public static  native void nativePlatformEnterGame(final String zoneID);
    public static  native void nativeInitPlatformVIPInfo(int size,int total_pay_money);
    public static  native void nativeAddFirend(final String ids[]);
	public static void postAchievement(int id) {
		gameActivityContext = GameEngine.gameContext;
	}
	public static void exitGame() {
		// Exit goes through native code; GameEngine's SDK listeners call this on login failure and
		// on an invalid session.
		nativeExitGame();		
	}
	

	
	/***********************************************************************************/
	public static void postRank(int id, int point) {
		gameActivityContext = GameEngine.gameContext;
	}
	public static void enterPlatformVIPPurchase() {
		gameActivityContext = GameEngine.gameContext;

	}
	public static void initPlatformVIPInfo(int level,int money) {
		// level is passed as the native size argument and money as total_pay_money.
		nativeInitPlatformVIPInfo(level, money);
	}
	public static int getPlatform() {
		return gamePlat;
	}


}
