/*
 * Fight flash: places a sprite on the layer at a pixel position and removes it half a second
 * later. The removal runs through a scheduled call to remove, which also drops this object from
 * the layer's dadoulist.
 */
package com.cysarix.hua.wormwar.mode;

import com.wiyun.engine.library.R;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.utils.TargetSelector;
import com.cysarix.hua.wormwar.layer.GameLayer;

/** 打斗特效：显示半秒后移除 */
public class DaDouTexiao {
	GameLayer layer;
	Sprite sprite;

	public DaDouTexiao(GameLayer layer, float x, float y) {
		this.layer = layer;
		sprite = Sprite.make(R.drawable.dadouxiaogu);
		sprite.setPosition(x, y);
		layer.addChild(sprite);
		sprite.schedule(new TargetSelector(this, "remove(float)", new Object[] { 0f }), 0.5f);
	}

	public void remove(float t) {
		// Unscheduling first makes the removal run only once.
		sprite.unscheduleAll();
		layer.removeChild(sprite, true);
		layer.dadoulist.remove(this);
	}
}
