/* Stand-in for the engine's Box2D Body (stubs/: it moves by its linear velocity, nothing collides). */
package com.wiyun.engine.box2d.dynamics;

import com.wiyun.engine.types.WYPoint;

public class Body {
	final WYPoint position, velocity;

	Body(BodyDef def) {
		position = WYPoint.make(def.x, def.y);
		velocity = WYPoint.make(def.vx, def.vy);
	}

	public Fixture createFixture(FixtureDef def) {
		return new Fixture(this);
	}

	public WYPoint getPosition() {
		return position;
	}

	public void setLinearVelocity(float vx, float vy) {
		velocity.x = vx;
		velocity.y = vy;
	}
}
