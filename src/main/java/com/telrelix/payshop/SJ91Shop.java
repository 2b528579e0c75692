/*
 * Starts a coin purchase through the NdCommplatform SDK and reports what happens to a caller's
 * Handler. pay checks its arguments, stores the handler, builds a random serial and opens the SDK
 * payment screen with the order id from UserData. A background listener registered just before
 * that call posts a message when the user leaves the screen. Every message goes through callBack,
 * which sends arg1 = 1 with the text as obj, and sends nothing until pay has stored a handler.
 */
package com.telrelix.payshop;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.telrelix.Tools.R;
import com.telrelix.Tools.Resource;
import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.entry.NdLoginStatus;

import java.util.UUID;

public class SJ91Shop extends PayShop {
	private static final String TAG = "SJ91Shop";	
	private Handler mHandler;
		
	public SJ91Shop(){
		Resource drawable = R.getResource("drawable");
		Resource string = R.getResource("string");
		
		shopIcon = R.getResourceValue(drawable, "payment_91");
		shopNameId = R.getResourceValue(string, "sj91_name");
	}

	@Override
	public boolean enterShop(final Context context) {
		return true;
	}

	@Override
	public boolean pay(Context context, int goodsIndex, String cardtype,
			String cardNum, Handler handler, int handlerMsgID,int handlerFailMsgID) {
		//充值
		try {
			// Rejected input still calls callBack, but mHandler may still be null or left over
			// from an earlier call, so the message may go nowhere or to the previous caller.
			if(context == null || goodsIndex < 0 || handler == null){
				callBack("", 1);
				return false;
			}
			String cp_orderId ="";
			mHandler = handler;	
			int money = (int) (goodsList.get(goodsIndex).getMoney()*UserData.getInstant().getExchange());
			cp_orderId = UserData.getInstant().getOrderId();
			String cp_level = "0";
			
			UUID uuid = UUID.randomUUID();
			String serial = uuid.toString();
			// UUID.toString gives 36 characters with four hyphens; removing them leaves a
			// 32-character hex serial.
			serial = serial.replace("-", "");
			// The listener is set before the payment screen opens so that the return from that
			// screen is caught.
			NdCommplatform.getInstance().setOnPlatformBackground(getBackground());
			NdCommplatform.getInstance().ndUniPayForCoin(serial, Integer.parseInt(cp_level), cp_orderId, context);
			
		} catch (Exception e) {
			callBack("", 1);
			e.printStackTrace();
			
		}	
		
		// The result is false even when the SDK screen was opened; outcomes reach the caller only
		// as Handler messages.
		return false;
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

	private void tipsLoginCode(int code) {
		
		if (code == 0) {
			if (NdCommplatform.getInstance().ndGetLoginStatus() == NdLoginStatus.AccountLogin) {
				callBack("您已进入合作方支付界面，请在此完成充值", 1);
			} else if (NdCommplatform.getInstance().ndGetLoginStatus() == NdLoginStatus.GuestLogin) {
				callBack("您已进入合作方支付界面，请在此完成充值", 1);
			}
		} else if (code == -12) {
			callBack("", 1);
		} else if (code == -31) {
			callBack("游客转正成功", 1);
		} else {
			callBack("", 1);
		}
	}
	private void recharge()
    {
    }
	
	private NdMiscCallbackListener.OnPlatformBackground getBackground() {
		return new NdMiscCallbackListener.OnPlatformBackground() {

			@Override
			public void onPlatformBackground() {
				Log.i(TAG, "用户退出了支付界面");
				// Clearing the listener makes it fire once per pay call rather than on every later
				// return to the foreground.
				NdCommplatform.getInstance().setOnPlatformBackground(null);
				callBack("您退出了支付界面，如付费完成请稍后查询充值结果", 1);
			}
		};
	}
	

}
