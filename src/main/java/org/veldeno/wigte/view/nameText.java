/*
 * Holds four fixed lines of text in a public array, kept in this order.
 */
package org.veldeno.wigte.view;

/**
 * The lines the update screen's scroller shows.
 */
public class nameText {

	public String[] data = {
			"恭喜玩家 云中客 砸开金蛋，获得100金币",
			"恭喜玩家 青衫剑 砸开金蛋，获得50金币",
			"恭喜玩家 小桥流水 砸开金蛋，获得100金币",
			"恭喜玩家 天山雪 砸开金蛋，获得50金币" };
}
