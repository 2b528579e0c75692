/*
 * Pays through the WandouPay SDK with an order built from channelParam and the UserData order id.
 * pay stores the Context and Handler and, when the arguments are usable, calls wdjorder. wdjorder
 * converts channelParam[1] to cents, creates the WandouOrder with reserve4 and channelParam[2],
 * and opens the SDK payment with a callback. SDK success or failure, and any exception while the
 * order is built, become Handler messages through callBack with arg1 = 1.
 */
package com.telrelix.payshop;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.telrelix.Tools.R;
import com.telrelix.Tools.Resource;
import com.wandoujia.sdk.plugin.paydef.PayCallBack;
import com.wandoujia.sdk.plugin.paydef.User;
import com.wandoujia.sdk.plugin.paydef.WandouOrder;
import com.wandoujia.sdk.plugin.paydef.WandouPay;
import com.wandoujia.sdk.plugin.paysdkimpl.WandouPayImpl;

/**
 * 豌豆荚支付
 * */
public class WdjShop extends PayShop {
	private static final String TAG = "";
	private Context mContext = null;
	private Handler mHandler = null;
	private WandouPay wandoupay = new WandouPayImpl();
		
	
public WdjShop(){
		
		Resource drawable = R.getResource("drawable");
		Resource string = R.getResource("string");
		shopIcon = R.getResourceValue(drawable, "payment_wdj");
		shopNameId = R.getResourceValue(string, "");
	}



	@Override
	public boolean enterShop(Context context) {
		return true;
	}

	@Override
	public boolean pay(Context context, int goodsIndex, String cardtype,
			String cardNum, Handler handler, int handlerMsgID,
			int handlerFailMsgID) {
		// reserve1 must parse as a long; this runs before the try block, so a bad value throws out
		// of pay.
		Long paitme = Long.valueOf(reserve1);
		String ifexits = reserve2;
		mHandler = handler;
		mContext = context;
		
		// Unlike the other shops, invalid arguments send no message here; pay just returns false.
		if(context != null && handler != null && goodsIndex >= 0){
			try {	
				wdjorder(goodsIndex);			
			} catch (Exception e) {
				e.printStackTrace();		
				callBack("参数有误，请稍后再试", 1);
			}			
		}		
		return false;
	}

	
	
	
	
	private void wdjorder(int goodsIndex) {
		// 豌豆荚充值功能
		 String cp_orderId="";
		 float amount;
		 long lamount; 
		 amount=Float.parseFloat(UserData.getInstant().getChannelParam()[1]);//充值金额
		 // Rounding instead of casting keeps an amount such as 19.99 from dropping a cent when the
		 // float product lands just below 1999; "12.5" gives 1250.
		 lamount=Math.round(amount*100);
		 WandouOrder order = new WandouOrder(reserve4,UserData.getInstant().getChannelParam()[2],lamount );//金额单位为分
		 Log.i("",""+reserve4+""+UserData.getInstant().getChannelParam()[2]+""+lamount);		
		 cp_orderId=UserData.getInstant().getOrderId();
         order.setOut_trade_no(cp_orderId);
         Log.i("",""+cp_orderId);		
    	// The cast needs the Context given to pay to be an Activity; otherwise the
    	// ClassCastException is caught in pay and reported as a parameter error.
    	wandoupay.pay((Activity) mContext, order, new PayCallBack() {

    	        @Override
    	        public void onSuccess(User user, WandouOrder wandouOrder) {
    	            Log.w("DemoPay", "onSuccess:" + wandouOrder);
    	            callBack("支付成功", 1);
    	        }

    	        @Override
    	        public void onError(User user, WandouOrder wandouOrder) {
    	            Log.w("DemoPay", "onError:" + wandouOrder);
    	            callBack("支付失败," + "请稍后再试", 1);
    	        }

    	    });
	}

	private void wdjpay(){	
		
				
	}
	
	
	private void callBack(final String msg, final int result) {
		if(null != mHandler && msg != null) {
			Message message = new Message();
			message.arg1 = result;
			message.obj = msg;
			message.setTarget(mHandler); 
			message.sendToTarget();
		}
	}

	private Handler chargeHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only messages whose obj equals "success" are acted on; obj must be non-null or
			// equals throws.
			if (msg.obj.equals("success")){
				Log.i("chargeHandler","");
				wdjpay();
			}
		}
	};	
}
