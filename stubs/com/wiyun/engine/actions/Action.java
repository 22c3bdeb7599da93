/* Stand-in for the 2D engine's Action (stubs/: the engine is not shipped here). */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public abstract class Action {
	public interface Callback {
		void onStart(int actionPointer);

		void onStop(int actionPointer);

		void onUpdate(int actionPointer, float t);
	}

	protected Node target;
	protected Callback callback;
	private boolean done;

	public Action autoRelease() {
		return this;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public void start(Node target) {
		this.target = target;
		if (callback != null) {
			// This stub passes hashCode() as actionPointer; the real engine passes the action's
			// native pointer.
			callback.onStart(hashCode());
		}
	}

	public abstract void step(float delta);

	public boolean isDone() {
		return done;
	}

	protected void stop() {
		done = true;
		if (callback != null) {
			callback.onStop(hashCode());
		}
	}
}
