/* Stand-in for the 2D engine's Button (stubs/: the engine is not shipped here; nothing is drawn). */
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.utils.TargetSelector;

public class Button extends Node {
	private Texture2D normal, disabled;
	private TargetSelector selector;
	private boolean enabled = true;
	private float clickScale;

	/**
	 * The selected and focused images are ignored in this stub, unlike the engine's Button, which
	 * shows the selected image while pressed.
	 */
	public static Button make(int normal, int selected, int disabled, int focused, TargetSelector selector) {
		Button b = new Button();
		b.normal = Texture2D.makePNG(normal);
		b.disabled = Texture2D.makePNG(disabled);
		b.width = b.normal.getWidth();
		b.height = b.normal.getHeight();
		b.selector = selector;
		return b;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/** The texture shown now. */
	public Texture2D getTexture() {
		return enabled ? normal : disabled;
	}

	public TargetSelector getSelector() {
		return selector;
	}

	public void setClickScale(float clickScale) {
		this.clickScale = clickScale;
	}

	@Override
	TargetSelector clickSelector() {
		return enabled ? selector : null;
	}
}
