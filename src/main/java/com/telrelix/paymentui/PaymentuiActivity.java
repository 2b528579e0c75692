/*
 * Shows a full-screen list of the payment shops registered with ShopManager and hands a tapped
 * shop off to its own screen. onCreate looks up layout and id resources by name through R and
 * copies every value of the shop map into shopList in the map's key-set order. It then binds that
 * list to the ListView. The click listener reads shopList by the clicked position, so the list
 * order and the adapter order must stay the same. If ShopManager refuses entry to a shop, the user
 * gets a toast instead of navigation.
 */
package com.telrelix.paymentui;

import android.app.Activity;
import android.app.ActivityGroup;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.telrelix.Tools.R;
import com.telrelix.Tools.Resource;
import com.telrelix.payshop.PayShop;
import com.telrelix.payshop.ShopManager;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class PaymentuiActivity extends Activity {
	// layout资源对
	private Resource layoutResource;
	// id资源对
	private Resource idResource;

	private ListView mListView = null;
	private static final int HandlerMsg_BuyerDataOK = 1;
	// game Icon
	ImageView jmIcon;
	// game name
	TextView jmName;
	View jmshop = null;
	private ArrayList<PayShop> shopList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("PAYMENTUI", "SDK PAY PAY UI SELECT MONEY");
		// Views are found by resource name at runtime through these two Resource tables, so both
		// must be loaded before any findViewById call below.
		layoutResource = R.getResource("layout");
		idResource = R.getResource("id");

		// requestWindowFeature must run before setContentView, or the platform throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		this.setContentView(R.getResourceValue(layoutResource,
				"payment_payuimain"));
		jmIcon = (ImageView) this.findViewById(R.getResourceValue(idResource,
				"jmicon"));
		jmName = (TextView) this.findViewById(R.getResourceValue(idResource,
				"jmname"));
		mListView = (ListView) this.findViewById(R.getResourceValue(idResource,
				"listView"));

		shopList = new ArrayList<PayShop>();
		try {
			Map<Integer, PayShop> allShop = ShopManager.getInstant().getShopMap();
			Set<Integer> keySet = allShop.keySet();
			for (int shopId : keySet) {
				shopList.add(allShop.get(shopId));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// finish() does not leave onCreate, so the adapter below is still set, possibly with
			// an empty or partial list.
			this.finish();
		}
		mListView.setAdapter(new PaymentViewAdapt(this, shopList));
		mListView.setOnItemClickListener(new PaymentListClickListener());
	}

	class PaymentListClickListener implements OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The position indexes shopList directly. This relies on PaymentViewAdapt showing the
			// list in the same order.
			PayShop payShop = shopList.get(position);
			boolean canEnter = ShopManager.getInstant().enterShop(payShop.getShopID(), PaymentuiActivity.this);
			if(canEnter){
				Log.i("PAYMENTUI", "SDK PAY PAY UI TO SHOP "+payShop.getOrderName());
				// getParent() is cast to ActivityGroup, so this activity is expected to be hosted
				// inside one.
				PaymentEntry.startSubActivity((ActivityGroup) getParent(), payShop.getOrderName());
			}else {
				Toast.makeText(PaymentuiActivity.this, "未检测到安全支付服务，请安装后再试", Toast.LENGTH_LONG).show();
			}
		}
	}
}
