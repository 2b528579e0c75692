package com.telrelix.payshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.telrelix.Tools.PaymentConfig;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShopManagerTest {

	@Test
	public void configBuildsOneShopPerWayKeyedByIdInConfigOrder() throws Exception {
		PaymentConfig.getInstance().initData("{\"shops\":["
				+ "{\"id\":9,\"class\":\"com.telrelix.payshop.LTCMGShop\",\"order\":\"a.Order\",\"name\":\"sms\","
				+ "\"reserve1\":\"r1\",\"reserve2\":\"r2\",\"reserve3\":\"r3\",\"reserve4\":\"r4\","
				+ "\"goods\":[{\"money\":2.5,\"chargePt\":\"001\",\"desc\":\"106\",\"reserve1\":\"g1\",\"reserve2\":\"g2\"}]},"
				+ "{\"id\":3,\"class\":\"com.telrelix.payshop.NoSuchShop\",\"order\":\"b.Order\"},"
				+ "{\"id\":1,\"class\":\"com.telrelix.payshop.BaiduShop\",\"order\":\"c.Order\"}]}");
		ShopManager manager = ShopManager.getInstant();
		assertEquals(Arrays.asList(9, 1), new ArrayList<Integer>(manager.getShopMap().keySet()));
		PayShop sms = manager.getShopMap().get(9);
		assertTrue(sms instanceof LTCMGShop);
		assertEquals(9, sms.getShopID());
		assertEquals("a.Order", sms.getOrderName());
		assertEquals("sms", sms.getShopName());
		assertEquals("r1r2r3r4", sms.reserve1 + sms.reserve2 + sms.reserve3 + sms.reserve4);
		Goods goods = sms.goodsList.get(0);
		assertEquals(2.5f, goods.getMoney(), 0);
		assertEquals("001106g1g2", goods.getChargePt() + goods.getDesc() + goods.getReserve1() + goods.getReserve2());
		PayShop baidu = manager.getShopMap().get(1);
		assertEquals("", baidu.reserve3);
		assertTrue(baidu.goodsList.isEmpty());

		assertFalse(manager.enterShop(3, RuntimeEnvironment.getApplication()));
		assertNull(manager.getCurShop());
		assertTrue(manager.enterShop(1, RuntimeEnvironment.getApplication()));
		assertSame(baidu, manager.getCurShop());
		assertSame(manager, ShopManager.getInstant());

		// the shipped config, read again, gives fresh shops
		PaymentConfig.getInstance().initData("joy_net_payment.chg", RuntimeEnvironment.getApplication());
		assertNotSame(manager, ShopManager.getInstant());
		assertEquals(Arrays.asList(1, 2), new ArrayList<Integer>(ShopManager.getInstant().getShopMap().keySet()));

		try {
			PaymentConfig.getInstance().initData("{\"ways\":[]}");
			fail();
		} catch (JSONException expected) {
		}
	}
}
