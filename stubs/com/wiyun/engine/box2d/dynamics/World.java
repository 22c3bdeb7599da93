/* Stand-in for the engine's Box2D World (stubs/: zero gravity; a step moves each body by its velocity). */
package com.wiyun.engine.box2d.dynamics;

import java.util.ArrayList;

public class World {
	private final ArrayList<Body> bodies = new ArrayList<Body>();

	public Body createBody(BodyDef def) {
		Body b = new Body(def);
		bodies.add(b);
		return b;
	}

	public void destroyBody(Body body) {
		bodies.remove(body);
	}

	public void step(float timeStep, int velocityIterations, int positionIterations) {
		for (Body b : bodies) {
			b.position.x += b.velocity.x * timeStep;
			b.position.y += b.velocity.y * timeStep;
		}
	}
}
