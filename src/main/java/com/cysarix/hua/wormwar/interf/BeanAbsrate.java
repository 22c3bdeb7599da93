/*
 * Abstract unit type: subclasses say whether they can attack, and they handle their own
 * destruction.
 */
package com.cysarix.hua.wormwar.interf;

/** 游戏中单位的抽象：能否攻击、销毁 */
public abstract class BeanAbsrate {
	public abstract boolean isAttack();

	public abstract void destroy();
}
