/*
 * End-of-round screen: a scaled panel with two menu items, plus a column of labels for the
 * finished round that updateShuju adds. Both items only post messages to the activity's han
 * handler, so the activity decides what happens next.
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
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYSize;
import com.cysarix.hua.wormwar.mode.LevelStoreBean;

/**
 * 游戏结束：本局数据，继续或重玩
 */
public class GameOVerlayer extends Layer {
	WormWarActivity activity;
	private WYSize size;

	public GameOVerlayer(WormWarActivity activity) {
		this.activity = activity;
		size = Director.getInstance().getWindowSize();
		Sprite spbg = Sprite.make(R.drawable.gameover);
		spbg.setScale(size.width * 0.6f / spbg.getWidth(), size.height * 0.8f / spbg.getHeight());
		spbg.setPosition(size.width / 2, size.height / 2);
		this.addChild(spbg);
		// MenuItemLabel calls the method named by the last string on this object, so jixu and
		// restart must keep these names.
		MenuItemLabel jixu = MenuItemLabel.make(activity.getString(R.string.over_jixu),
				"DroidSans", 28, this, "jixu");
		jixu.setColor(new WYColor3B(255, 255, 0));
		jixu.setPosition(-size.width / 8, 0);
		MenuItemLabel restart = MenuItemLabel.make(activity.getString(R.string.over_restart),
				"DroidSans", 28, this, "restart");
		restart.setColor(new WYColor3B(255, 255, 0));
		restart.setPosition(size.width / 8, 0);
		Menu menu = Menu.make(jixu, restart);
		menu.setPosition(size.width / 2, size.height * 0.2f);
		this.addChild(menu);
	}

	/** 显示本局数据 */
	public void updateShuju(LevelStoreBean bean) {
		int total = 0;
		// The last row sums the best score of every level in the shared level list.
		for (LevelStoreBean b : WormWarActivity.levelList) {
			total += b.getScore();
		}
		int[] names = { R.string.time, R.string.unitkilled, R.string.unitbred, R.string.spawntotal,
				R.string.spawncapture, R.string.spawnloss, R.string.score, R.string.totalscore };
		int[] values = { bean.time, bean.totalKills, bean.ourTotalSprites, bean.spawnTotal,
				bean.zhanling_Lairs, bean.lossLairs, bean.getScore(), total };
		// names and values are parallel arrays. Rows step down 28 pixels from 80% of the height,
		// so eight rows span 196 pixels.
		for (int i = 0; i < names.length; i++) {
			Label label = Label.make(activity.getString(names[i]) + ":" + values[i], 22f);
			label.setPosition(size.width / 2, size.height * 0.8f - i * 28);
			this.addChild(label);
		}
	}

	public void jixu() {
		activity.han.sendEmptyMessage(7);
	}

	public void restart() {
		Message msg = new Message();
		msg.what = 6;
		// Message 6 carries the level to replay, taken from the activity's static level.
		msg.arg1 = WormWarActivity.level;
		activity.han.sendMessage(msg);
	}
}
