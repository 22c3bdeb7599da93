/* Stand-in for the engine's Box2D BodyDef (stubs/: the engine is not shipped here). */
package com.wiyun.engine.box2d.dynamics;

public class BodyDef {
	int type;
	float x, y, vx, vy;

	public static BodyDef make() {
		return new BodyDef();
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setLinearVelocity(float vx, float vy) {
		this.vx = vx;
		this.vy = vy;
	}

	public void destroy() {
	}
}
