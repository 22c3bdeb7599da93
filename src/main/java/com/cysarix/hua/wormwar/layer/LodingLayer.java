/*
 * Shows a loading screen: a full-window background fades from alpha 100 to 255 over five seconds
 * with the logo centred on top, and when the fade ends the layer posts message 14 to the
 * activity's handler if isFist is set, otherwise 11.
 */
package com.cysarix.hua.wormwar.layer;

import com.bralera.love.zhong.hua.wormwar.activity.WormWarActivity;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.library.R;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYSize;

public class LodingLayer extends Layer implements Action.Callback {
	WormWarActivity mMainActivity;

	public LodingLayer(WormWarActivity mainActivity) {
		this.mMainActivity = mainActivity;
		WYSize s = Director.getInstance().getWindowSize();
		Sprite sprite = Sprite.make(Texture2D.makeJPG(R.drawable.loding));
		sprite.setPosition(s.width / 2, s.height / 2);
		sprite.setScale(s.width / sprite.getWidth(),
				s.height / sprite.getHeight());
		IntervalAction r = (IntervalAction) FadeTo.make(5f, 100, 255)
				.autoRelease();
		// Registers this layer so that onStop runs when the fade finishes.
		r.setCallback(this);
		this.addChild(sprite);
		sprite.runAction(r);
		Sprite sp = Sprite.make(R.drawable.bugwar);
		sp.setPosition(s.width / 2, s.height / 2);
		this.addChild(sp);
	}

	@Override
	public void onStart(int arg0) {

	}

	@Override
	public void onStop(int arg0) {
		// isFist is read when the fade ends, not at construction.
		if (mMainActivity.isFist) {
			mMainActivity.han.sendEmptyMessage(14);
		} else {
			mMainActivity.han.sendEmptyMessage(11);
		}
	}

	@Override
	public void onUpdate(int arg0, float arg1) {

	}

}
