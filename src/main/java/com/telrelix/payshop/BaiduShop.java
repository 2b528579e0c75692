/*
 * Pays for one goods entry through the Baidu game SDK. pay checks its arguments and keeps the
 * handler for callBack. On a new thread it builds a PayOrderInfo from UserData (order id, currency
 * name, exchange rate) and the chosen Goods, then calls BDGameSDK.pay. The SDK's result code is
 * turned into a user-facing text and posted to the handler. pay returns true as soon as the thread
 * starts, so the outcome arrives only through the handler.
 */
package com.telrelix.payshop;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;
import com.telrelix.Tools.R;
import com.telrelix.Tools.Resource;

public class BaiduShop extends PayShop{
	private static final String TAG = "BaiduShop";
	private Context mContext;
	private Handler mHandler;
	private String[] mIdLength;
	private String[] mPasswordLength;
	
	public BaiduShop(){
		Resource drawableRes = R.getResource("drawable");
		Resource stringRes = R.getResource("string");
		shopIcon = R.getResourceValue(drawableRes, "payment_baidu");
		shopNameId =  R.getResourceValue(stringRes, "baidu_name");
	}

	@Override
	public boolean enterShop(Context context) {
		return true;
	}

	@Override
	public boolean pay(Context context, int goodsId, String cardId, String password,
			Handler handler, int handlerMsgID, int handlerFailMsgID) {
		if(context == null || handler == null ){
			Log.e(TAG, "handle or context error");
			return false;
		}
		mContext = context;
		mHandler = handler; 
		mIdLength = reserve3.split(",");
		mPasswordLength = reserve4.split(",");
		
		final Goods goods = goodsList.get(goodsId);
		Thread thread = new Thread(){
			@Override
			public void run() {
				try{
					String orderId = UserData.getInstant().getOrderId();
					String goodName = UserData.getInstant().currencyName;
					float exchange = UserData.getInstant().exchange;
					float joyExchange = UserData.getInstant().joyExchange;
					// money is exchange times the goods price, truncated toward zero. For example,
					// exchange 10 and getMoney() 6 give 60, which becomes both the product name
					// prefix ("60" plus the currency name) and the total price in cents.
					int money = (int)(exchange * goods.getMoney());
					Log.i(TAG, "BAI DU PAY goodName == "+money+goodName
							+" ; joyExchange == "+joyExchange +" goods.getMoney() == "+goods.getMoney());
		            PayOrderInfo orderInfo = new PayOrderInfo();
		            orderInfo.setCooperatorOrderSerial(orderId);       //此处要保证合作商订单号的唯一性
		            orderInfo.setProductName(money+goodName);
		            orderInfo.setTotalPriceCent(money);                    //总价格以分为单位
		            // The ratio cast truncates, so an exchange of 10.5 is sent as 10.
		            orderInfo.setRatio((int)exchange);                              //兑换比例
		            orderInfo.setExtInfo("");
		            
		            BDGameSDK.pay(orderInfo, null, new IResponse<PayOrderInfo>(){
		                @Override
		                public void onResponse(int resultCode, String resultDesc, PayOrderInfo extraData) {
		    				Log.i(TAG, "BAI DU PAY OrderInfo onResponse");
		                    String text = "";
		                    // Codes 0, -31 and -30 each post a message with arg1 = 1, for success,
		                    // failure and cancel alike. Code -32 and any other code only log, so
		                    // the handler receives nothing for them.
		                    switch (resultCode) {
		                    case 0:
		                        text = "支付成功:" + resultDesc;
		                        callBack(text, 1);
		                        break;
		                    case -31:
		                        text = "支付失败：" + resultDesc;
		                        callBack("支付失败," + "请稍后再试", 1);
		                        break;
		                    case -30:
		                        text = "取消支付";
		                        callBack("您取消了支付", 1);
		                        break;
		                    case -32:
		                        text = "订单已经提交，支付结果未知";
		                        break;
		                    default:
		                        break;
		                    }
		                    Log.i(TAG, " BDGameSDK " + text);
		                }});
				}catch(Exception e){
					// Only exceptions thrown while building or submitting the order reach here.
					// This is the one path in the class that posts arg1 = 0.
					callBack("提交失败，请检查您的网络", 0); 
					e.printStackTrace();
				}
			}
			
		};
		thread.start();
		return true;
	}

	@Override
	public String getShopName(Context context) {
		return shopName;
	}
	
	/**
	 * Wraps the text and result code in a Message for the handler saved by pay. It does nothing
	 * before pay has stored a handler, or when the text is null.
	 */
	private void callBack(String record,int result){
		if (mHandler != null && record != null) {
			Message msg = new Message();
			msg.arg1 = result;
			msg.obj = record;
			msg.setTarget(mHandler);
			msg.sendToTarget();
		}
	}
}
