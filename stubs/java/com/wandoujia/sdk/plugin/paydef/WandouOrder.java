/*
 * Stand-in for the Wandoujia pay SDK's order (the SDK is not part of this repository): holds what
 * the shop gives it; the money is in fen.
 */
package com.wandoujia.sdk.plugin.paydef;

public class WandouOrder {

	private String subject;
	private String desc;
	private long money;
	private String out_trade_no;

	public WandouOrder(String subject, String desc, long money) {
		this.subject = subject;
		this.desc = desc;
		this.money = money;
	}

	public void setOut_trade_no(String out_trade_no) {
		this.out_trade_no = out_trade_no;
	}

	public String getOut_trade_no() {
		return out_trade_no;
	}

	public String getSubject() {
		return subject;
	}

	public String getDesc() {
		return desc;
	}

	public long getMoney() {
		return money;
	}

	@Override
	public String toString() {
		return "WandouOrder[" + subject + ", " + desc + ", " + money + ", " + out_trade_no + "]";
	}
}
