/*
 * Pays through a vivo checkout by first asking a server for an order number and signature, then
 * starting VivoActivity with them. pay checks its arguments, hands the Handler to VivoHelper and
 * runs the request on a new thread. The request posts the order id, an amount made from
 * channelParam[1] plus ".00", and channelParam[3] as both title and description. A JSON reply
 * holding vivoOrder and vivoSignature starts the activity; no reply or unreadable JSON leads to
 * callBack instead. pay itself returns false at once, before the request finishes.
 */
package com.telrelix.payshop;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.telrelix.Tools.NetworkManager;
import com.telrelix.Tools.R;
import com.telrelix.Tools.Resource;
import com.telrelix.paytype.vivolib.VivoActivity;
import com.telrelix.paytype.vivolib.VivoHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class VivoShop extends PayShop{
	private String Tag = "VivoShop";
	private String url = "https://payserver.example/vivo/getVivoOrderNum.php";
	private Handler mHandler;

	public VivoShop(){
		Resource drawable = R.getResource("drawable");
		Resource string = R.getResource("string");
		
		shopIcon = R.getResourceValue(drawable, "payment_uucun");
		shopNameId = R.getResourceValue(string, "");
		
	}
	
	@Override
	public boolean enterShop(Context context) {
		Log.d(Tag,"vivo enterShop");
		return true;
	}

	@Override
	public boolean pay(final Context context, int goodsIndex, String cardtype,
			String serial, Handler handler, int handlerMsgID,
			int handlerFailMsgID) {
		Log.d(Tag,"vivo pay");
		try {
			if(context == null || goodsIndex < 0 || handler == null){
				callBack("", 1);
				return false;
			}
			
			mHandler = handler;
			VivoHelper.setmHandler(handler);
			final Goods goods = goodsList.get(goodsIndex);
			// The blocking network call runs off the calling thread, which Android requires when
			// pay is called from the main thread.
			new Thread(new Runnable() {
				
				public void run() {
					try {
						String response = null;
						try {
							NetworkManager networkManager = new NetworkManager(context);
							networkManager.resetNetPost();
							networkManager.addUrlNameValuePair("orderId", UserData.getInstant().getOrderId());
							// With channelParam[1] = "6" the amount sent is "6.00"; fewer than
							// four comma-separated entries throw here, the exception is swallowed
							// just below and response stays null.
							networkManager.addUrlNameValuePair("orderAmount",UserData.getInstant().getChannelParam()[1]+".00");
							Log.e(Tag,"money : " + goods.getMoney());
							networkManager.addUrlNameValuePair("orderTitle", UserData.getInstant().getChannelParam()[3]);
							networkManager.addUrlNameValuePair("orderDesc", UserData.getInstant().getChannelParam()[3]);
							Log.e(Tag,"vivo orderId:"+UserData.getInstant().getOrderId());
							Log.e(Tag,"vivo orderAmount:" + Float.toString(goods.getMoney()));
							if( url != null ){
								Log.i(Tag, "向服务器发送请求");
								response = networkManager.SendAndWaitResponse(url);
							}else{
								Log.e(Tag, "");
							}
						} catch (Exception e) {
						}
						Log.e(Tag,"vivo response = " + response);
						// A null response covers both an unset url and any failure in the request
						// block above.
						if(response!=null){
							JSONObject respJSON = new JSONObject(response);
							// getString throws JSONException if either key is absent, which the
							// outer catch turns into a callBack message.
							String vivoOrder = respJSON.getString("vivoOrder");
							String vivoSignature = respJSON.getString("vivoSignature");
							
							Intent intent = new Intent(context,VivoActivity.class);
							intent.putExtra("vivo_order", vivoOrder);
							intent.putExtra("vivo_signature", vivoSignature);
							// The activity gets the same amount and name strings that were sent to
							// the server for this order.
							intent.putExtra("vivo_money", UserData.getInstant().getChannelParam()[1]+".00");
							intent.putExtra("vivo_Name", UserData.getInstant().getChannelParam()[3]);
							intent.putExtra("vivo_Namedesc", UserData.getInstant().getChannelParam()[3]);
							context.startActivity(intent);
						} else {
							callBack("", 1);
						}
					} catch (JSONException e) {
						callBack("", 1);
					}
				}
			}).start();
			
			
		} catch (Exception e) {
			e.printStackTrace();
			callBack("", 1);
			
		}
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

}
