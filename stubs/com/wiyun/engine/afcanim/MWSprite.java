/* Stand-in for the 2D engine's MWSprite (stubs/: no animation file is read; it is sized by its first texture). */
package com.wiyun.engine.afcanim;

import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class MWSprite extends Sprite {
	private boolean loop;
	private float unitInterval;

	public static MWSprite make(int animResId, int animIndex, Texture2D... textures) {
		MWSprite s = new MWSprite();
		s.setTexture(textures[0]);
		return s;
	}

	public void setShouldLoop(boolean loop) {
		this.loop = loop;
	}

	public void setUnitInterval(float unitInterval) {
		this.unitInterval = unitInterval;
	}

	public WYRect getFrameRect() {
		return WYRect.make(0, 0, getWidth(), getHeight());
	}
}
