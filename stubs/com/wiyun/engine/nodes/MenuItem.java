/* Stand-in for the 2D engine's MenuItem (stubs/: the engine is not shipped here). */
package com.wiyun.engine.nodes;

import com.wiyun.engine.utils.TargetSelector;

public class MenuItem extends Node {
	TargetSelector selector;
	private boolean enabled = true;

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	TargetSelector clickSelector() {
		return enabled ? selector : null;
	}
}
