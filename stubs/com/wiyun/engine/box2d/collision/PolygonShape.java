/* Stand-in for the engine's Box2D PolygonShape (stubs/: only a box's half size is kept). */
package com.wiyun.engine.box2d.collision;

public class PolygonShape {
	private float halfWidth, halfHeight;

	public static PolygonShape make() {
		return new PolygonShape();
	}

	public void setAsBox(float halfWidth, float halfHeight) {
		this.halfWidth = halfWidth;
		this.halfHeight = halfHeight;
	}
}
