/*
 * Pause menu with three items, each of which posts a message to the activity. restart needs
 * setlevel to have been called first; otherwise the level field is still 0 and that is what it
 * sends.
 */
package com.cysarix.hua.wormwar.layer;

import android.os.Message;

import com.bralera.love.zhong.hua.wormwar.activity.WormWarActivity;
import com.wiyun.engine.library.R;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Menu;
import com.wiyun.engine.nodes.MenuItemLabel;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYSize;

/**
 * 暂停：继续、重新开始、返回关卡
 */
public class GamePauseLayer extends Layer {
	WormWarActivity activity;
	int level;

	public GamePauseLayer(WormWarActivity activity) {
		this.activity = activity;
		WYSize size = Director.getInstance().getWindowSize();
		Label title = Label.make(activity.getString(R.string.gamepause_title), 36f);
		title.setColor(new WYColor3B(255, 255, 0));
		title.setPosition(size.width / 2, size.height * 3 / 4);
		this.addChild(title);
		String[] names = { activity.getString(R.string.gamepause_reume),
				activity.getString(R.string.gamepause_restart),
				activity.getString(R.string.gamepause_level) };
		// Each string names the public method on this layer that the matching item calls, in the
		// same order as names.
		String[] methods = { "resume", "restart", "toList" };
		MenuItemLabel[] items = new MenuItemLabel[3];
		for (int i = 0; i < 3; i++) {
			items[i] = MenuItemLabel.make(names[i], "DroidSans", 28, this, methods[i]);
			items[i].setColor(new WYColor3B(255, 255, 0));
			// Items stack 50 pixels apart, going down from the menu's center.
			items[i].setPosition(0, -i * 50);
		}
		Menu menu = Menu.make(items);
		menu.setPosition(size.width / 2, size.height / 2);
		this.addChild(menu);
	}

	public void setlevel(int level) {
		this.level = level;
	}

	public void resume() {
		activity.han.sendEmptyMessage(5);
	}

	public void restart() {
		Message msg = new Message();
		msg.what = 6;
		// Uses the level given to setlevel, not the activity's static level.
		msg.arg1 = level;
		activity.han.sendMessage(msg);
	}

	public void toList() {
		activity.han.sendEmptyMessage(14);
	}
}
