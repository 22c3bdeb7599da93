/* Stand-in for the 2D engine's WYRect (stubs/: the engine is not shipped here). */
package com.wiyun.engine.types;

public class WYRect {
	public float x, y, width, height;

	public static WYRect make(float x, float y, float width, float height) {
		WYRect r = new WYRect();
		r.x = x;
		r.y = y;
		r.width = width;
		r.height = height;
		return r;
	}

	public float maxX() {
		return x + width;
	}

	public float maxY() {
		return y + height;
	}
}
