/* Stand-in for the 2D engine's Sprite (stubs/: the engine is not shipped here; nothing is drawn). */
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

public class Sprite extends Node {
	private Texture2D texture;
	private boolean flipY;

	public static Sprite make(Texture2D texture) {
		Sprite s = new Sprite();
		s.setTexture(texture);
		return s;
	}

	public static Sprite make(int resId) {
		return make(Texture2D.makePNG(resId));
	}

	public void setTexture(Texture2D texture) {
		this.texture = texture;
		width = texture.getWidth();
		height = texture.getHeight();
	}

	public Texture2D getTexture() {
		return texture;
	}

	public void setFlipY(boolean flipY) {
		this.flipY = flipY;
	}
}
