/*
 * A PayShop that supplies its icon and name resources and always admits entry. Its pay only checks
 * the context and handler, stores them, splits reserve3 and reserve4 on commas, and returns true
 * without posting any message to the handler.
 */
package com.telrelix.payshop;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.telrelix.Tools.R;
import com.telrelix.Tools.Resource;

public class BaiduDKShop extends PayShop {
	private static final String TAG = "BaiduDKShop";
	private Context mContext;
	private Handler mHandler;
	private String[] mIdLength;
	private String[] mPasswordLength;
	
	public BaiduDKShop(){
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
		// reserve3 and reserve4 come from PayShop and must be non-null here, because split is
		// called on them directly. For example, "6,10" gives {"6", "10"}.
		mIdLength = reserve3.split(",");
		mPasswordLength = reserve4.split(",");
		return true;
	}

	@Override
	public String getShopName(Context context) {
		return shopName;
	}
	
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
