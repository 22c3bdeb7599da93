/*
 * One sponsor row holding a name and an amount, both as strings, with no setters.
 */
package com.cysarix.hua.wormwar.mode;

/** 赞助榜的一行：赞助者和金额 */
public class Zhifubao {
	private String name;
	private String money;

	public Zhifubao(String name, String money) {
		this.name = name;
		this.money = money;
	}

	public String getName() {
		return name;
	}

	public String getMoney() {
		return money;
	}
}
