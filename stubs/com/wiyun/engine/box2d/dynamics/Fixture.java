/* Stand-in for the engine's Box2D Fixture (stubs/: the engine is not shipped here). */
package com.wiyun.engine.box2d.dynamics;

public class Fixture {
	final Body body;
	private Object userData;

	Fixture(Body body) {
		this.body = body;
	}

	public Body getBody() {
		return body;
	}

	public void setUserData(Object userData) {
		this.userData = userData;
	}
}
