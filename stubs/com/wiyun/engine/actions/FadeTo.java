/* Stand-in for the 2D engine's FadeTo (stubs/: the engine is not shipped here). */
package com.wiyun.engine.actions;

public class FadeTo extends IntervalAction {
	private final int from, to;

	private FadeTo(float duration, int from, int to) {
		super(duration);
		this.from = from;
		this.to = to;
	}

	public static FadeTo make(float duration, int fromAlpha, int toAlpha) {
		return new FadeTo(duration, fromAlpha, toAlpha);
	}

	@Override
	protected void update(float t) {
		target.setAlpha((int) (from + (to - from) * t));
	}
}
