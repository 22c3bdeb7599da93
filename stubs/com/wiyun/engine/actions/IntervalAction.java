/* Stand-in for the 2D engine's IntervalAction (stubs/: the engine is not shipped here). */
package com.wiyun.engine.actions;

public abstract class IntervalAction extends Action {
	private final float duration;
	private float elapsed;

	protected IntervalAction(float duration) {
		this.duration = duration;
	}

	@Override
	public void step(float delta) {
		elapsed += delta;
		float t = Math.min(1, elapsed / duration);
		update(t);
		if (callback != null) {
			callback.onUpdate(hashCode(), t);
		}
		if (t >= 1) {
			stop();
		}
	}

	protected abstract void update(float t);
}
