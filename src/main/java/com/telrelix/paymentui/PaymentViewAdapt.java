/*
 * Adapts a list of PayShop objects to rows inflated from a layout found by name; each row's icon
 * and name come from the shop at that position.
 */
package com.telrelix.paymentui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrelix.Tools.R;
import com.telrelix.Tools.Resource;
import com.telrelix.payshop.PayShop;

import java.util.ArrayList;

/**
 * 计费方式列表: each row shows a shop's icon and name.
 */
public class PaymentViewAdapt extends BaseAdapter {
	private Context mContext;
	private ArrayList<PayShop> shopList;
	private Resource layoutResource;
	private Resource idResource;

	public PaymentViewAdapt(Context context, ArrayList<PayShop> shops) {
		mContext = context;
		shopList = shops;
		layoutResource = R.getResource("layout");
		idResource = R.getResource("id");
	}

	@Override
	public int getCount() {
		return shopList.size();
	}

	@Override
	public Object getItem(int position) {
		return shopList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// A recycled row is reused as it is; only a new row is inflated, with attach false so the
		// list adds it itself.
		if (row == null) {
			row = LayoutInflater.from(mContext).inflate(
					R.getResourceValue(layoutResource, "payment_list_view_item"),
					parent, false);
		}
		PayShop shop = shopList.get(position);
		ImageView icon = (ImageView) row.findViewById(R.getResourceValue(
				idResource, "payment_item_icon"));
		TextView name = (TextView) row.findViewById(R.getResourceValue(
				idResource, "payment_item_name"));
		icon.setImageResource(shop.shopIcon);
		// Uses the string-resource name when shopNameId is set, otherwise the configured name.
		name.setText(shop.getShopName(mContext));
		return row;
	}
}
