/* Stand-in for the 2D engine's Menu (stubs/: the engine is not shipped here). */
package com.wiyun.engine.nodes;

public class Menu extends Layer {
	public static Menu make(MenuItem... items) {
		Menu m = new Menu();
		for (MenuItem i : items) {
			m.addChild(i);
		}
		return m;
	}
}
