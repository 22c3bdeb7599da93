/* Stand-in for the engine's Box2D FixtureDef (stubs/: the engine is not shipped here). */
package com.wiyun.engine.box2d.dynamics;

import com.wiyun.engine.box2d.collision.PolygonShape;

public class FixtureDef {
	PolygonShape shape;
	float density;
	int group;

	public static FixtureDef make() {
		return new FixtureDef();
	}

	public void setShape(PolygonShape shape) {
		this.shape = shape;
	}

	public void setDensity(float density) {
		this.density = density;
	}

	public void setFilterGroupIndex(int group) {
		this.group = group;
	}

	public void destroy() {
	}
}
