/*
 * Holds the session's buyer and order data in one lazily created instance and lets Handlers wait
 * until that data has been set. initBuyerData fills the fields, splits reserveArg on commas into
 * channelParam, marks the data ready and then messages each queued Handler. setWantData either
 * queues a Handler or, once the data is ready, messages it at once. The payment shops read the
 * order id, exchange rate and channelParam from here, so initBuyerData has to run before their pay
 * methods.
 */
package com.telrelix.payshop;

import android.os.Handler;

import java.util.ArrayList;

public class UserData {
	
	/**
	 * Filled by setWantData; nothing in this class removes entries, so a later initBuyerData
	 * messages the same waiters again.
	 */
	private ArrayList<Wanter> waitHandlers = new ArrayList<Wanter>();
	private static UserData buyer = null;
	
	String uid;
	float  accountJMGold;//账号金币数,不支持为-1
	boolean isInitOK;
	String appId;
	String instId;
	String currencyName;
	float exchange;//兑换比例
	float joyExchange;//兑换比例
	String reserveArg;//保留参数
	String orderId;//订单号
	String []channelParam;
	
	/**获取单例实例
	 * */
	public static UserData getInstant(){
		if(buyer == null){
			buyer = new UserData();
		} 		
		return buyer;
	}
	
	private UserData(){
		clearData();
	}
	
	
	public static UserData initBuyerData(String userID, String appId,
			String instID, String reserveArg, String cyName, float exchange,float joyex,
			String orderID) {
		buyer = getInstant();
		buyer.setUid(userID);
		buyer.setAppId(appId);
		buyer.setInstId(instID);
		buyer.setReserveArg(reserveArg);
		buyer.setCurrencyName(cyName);
		buyer.setExchange(exchange);
		buyer.setJoyExchange(joyex);
		// Each init resets the gold balance to -1, the value kept when it is not supported.
		buyer.setAccountJMGold(-1);
		buyer.setOrderId(orderID);
		// reserveArg must be non-null; for example "a,5,b,c" gives channelParam {"a","5","b","c"},
		// and the shops read entries 1 to 3.
		buyer.channelParam = reserveArg.split(",");
		// The flag is set under the same lock setWantData holds, so a Handler is either queued
		// before the flag flips or messaged directly.
		synchronized(buyer){
			buyer.isInitOK = true;
		}
		buyer.sendMsgToWanters();
		return buyer;
	}
	
	/**向所有等待初始化完成的的消息处理器,发送初始化完成消息
	 * */
	public void sendMsgToWanters(){
		for(Wanter wt:waitHandlers){
			wt.handler.sendEmptyMessage(wt.handlerMsgID);
		}
	}

	/**向处理器管理器中,注册等待者
	 * 当注入数据完成时,相应的处理器会 获得一个消息
	 * */
	public void setWantData(Handler wander,int handlerMsg) {
		synchronized(this){
			if(!isInitOK){
				Wanter wt = new Wanter( handlerMsg, wander);
				// contains relies on Wanter.equals, which compares only the Handler, so
				// registering the same Handler again with another message id is dropped.
				if(!waitHandlers.contains(wt)){
					waitHandlers.add(wt);
				}
			}else{
				wander.sendEmptyMessage(handlerMsg);
			}
		}
	}
	
	class Wanter{
		public int handlerMsgID;
		public Handler handler;

		public Wanter( int handlerMsg,Handler wander) {
			handler = wander;
			handlerMsgID = handlerMsg;
		}

		@Override
		public boolean equals(Object o) {
			// Compares Handlers only; the message id plays no part in equality.
			return handler.equals( ((Wanter)o).handler);
		}
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public boolean isInitOK() {
		return isInitOK;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getInstId() {
		return instId;
	}

	public void setInstId(String instId) {
		this.instId = instId;
	}

	public String getCurrencyName() {
		return currencyName;
	}

	public void setCurrencyName(String currencyName) {
		this.currencyName = currencyName;
	}

	public float getExchange() {
		return exchange;
	}

	public void setExchange(float exchange) {
		this.exchange = exchange;
	}

	public float getAccountJMGold() {
		return accountJMGold;
	}

	public void setAccountJMGold(float accountJMGold) {
		this.accountJMGold = accountJMGold;
	}

	public float getJoyExchange() {
		return joyExchange;
	}

	public void setJoyExchange(float joyExchange) {
		this.joyExchange = joyExchange;
	}

	public String getReserveArg() {
		return reserveArg;
	}

	public void setReserveArg(String reserveArg) {
		this.reserveArg = reserveArg;
	}
	public String[] getChannelParam(){
		return channelParam;
	}
	
	/**清除数据*/
	public void clearData(){
		uid = null;
		appId = null;
		instId = null;
		currencyName = null;
		exchange = -1;
		joyExchange = -1;
		accountJMGold = -1;
		// orderId, reserveArg, channelParam and the waiter list keep their values.
		isInitOK = false;
	}
	
}
