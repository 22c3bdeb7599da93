/*
 * Builds a statistics screen by summing every entry of WormWarActivity.levelList once in the
 * constructor: isWin counts plus the zhanling_Lairs, lossLairs, totalKills, ourTotalSprites and
 * score totals. The results appear as six green labels in a two-column grid, with a total-score
 * line below them and a back menu item whose back() posts message 7 to activity.han. The values
 * are fixed at construction, so the layer has to be rebuilt to show newer results.
 */
package com.cysarix.hua.wormwar.layer;

import com.bralera.love.zhong.hua.wormwar.activity.WormWarActivity;
import com.wiyun.engine.library.R;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Menu;
import com.wiyun.engine.nodes.MenuItemLabel;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;
import com.cysarix.hua.wormwar.mode.LevelStoreBean;

public class TongJiLayer extends Layer {
	WormWarActivity activity;

	public TongJiLayer(WormWarActivity activity) {
		this.activity = activity;
		// size is read here and used throughout the constructor, although the field is declared at
		// the end of the class.
		size = Director.getInstance().getWindowSize();
		Sprite spbg = Sprite.make(Texture2D
				.makeJPG(R.drawable.imageotherbg));
		spbg.setScale(size.width / spbg.getWidth(), size.height
				/ spbg.getHeight());
		spbg.setPosition(size.width / 2, size.height / 2);
		this.addChild(spbg);
		Label title = Label.make(activity.getString(R.string.tongjititle));
		title.setFontSize(40f);
		title.setColor(new WYColor3B(255, 255, 0));
		title.setPosition(size.width / 2, size.height - title.getHeight());
		this.addChild(title);

		int win = 0;
		int failure = 0;
		int zhanling = 0;
		int loss = 0;
		int kills = 0;
		int ours = 0;
		int scores = 0;
		LevelStoreBean bean;
		for (int i = 0; i < WormWarActivity.levelList.size(); i++) {
			bean = WormWarActivity.levelList.get(i);
			// isWin 1 counts toward win and -1 toward failure. Any other value counts toward
			// neither, but that level's other totals are still added.
			if (bean.getIsWin() == 1) {
				win++;
			} else if (bean.getIsWin() == -1) {
				failure++;
			}
			zhanling += bean.zhanling_Lairs;
			loss += bean.lossLairs;
			kills += bean.totalKills;
			ours += bean.ourTotalSprites;
			scores += bean.getScore();
		}
		// The left column is at 2/6 of the width and the right at 4/6. The rows are at 3/4 height,
		// half height + 25 and quarter height + 50, so label i goes left for even i and right for
		// odd i.
		WYPoint points[] = new WYPoint[] {
				WYPoint.make(size.width * 2 / 6, size.height * 3 / 4),
				WYPoint.make(size.width * 4 / 6, size.height * 3 / 4),
				WYPoint.make(size.width * 2 / 6, size.height / 2 + 25),
				WYPoint.make(size.width * 4 / 6, size.height * 2 / 4 + 25),
				WYPoint.make(size.width * 2 / 6, size.height / 4 + 50),
				WYPoint.make(size.width * 4 / 6, size.height / 4 + 50) };
		for (int i = 0; i < points.length; i++) {
			Label shengli = Label.make(win + " "
					+ activity.getString(R.string.tongji_shengli));
			if (i == 0) {
				shengli = Label.make(win + " "
						+ activity.getString(R.string.tongji_shengli));
			} else if (i == 1) {
				shengli = Label.make(failure + " "
						+ activity.getString(R.string.tongji_fu));
			} else if (i == 2) {
				shengli = Label.make(activity.getString(R.string.tongji_totalkills)
						+ ":" + kills);
			} else if (i == 3) {
				shengli = Label.make(activity.getString(R.string.tongji_wecounts)
						+ ":" + (ours));
			} else if (i == 4) {
				shengli = Label.make(activity.getString(R.string.tongji_spawnzhanling)
						+ ":" + zhanling);
			} else if (i == 5) {
				shengli = Label.make(activity.getString(R.string.tongji_spawnloss)
						+ ":" + loss);
			}
			shengli.setColor(new WYColor3B(0, 128, 0));
			shengli.setPosition(points[i]);
			shengli.setFontSize(28f);
			this.addChild(shengli);
		}
		Label label = Label.make(activity.getString(R.string.tongji_totalscores) + ":"
				+ scores);
		label.setColor(new WYColor3B(0, 255, 0));
		label.setPosition(size.width / 2, size.height / 4);
		label.setFontSize(29f);
		this.addChild(label);

		// Tapping the label calls the method named "back" through reflection, so renaming back()
		// breaks the menu.
		MenuItemLabel backItem = MenuItemLabel.make(activity.getString(R.string.tongji_back),
				"DroidSans", 28, this, "back");
		backItem.setColor(new WYColor3B(255, 255, 0));
		Menu menu = Menu.make(backItem);
		menu.setPosition(size.width / 2, backItem.getHeight());
		this.addChild(menu);
	}

	public void back() {
		activity.han.sendEmptyMessage(7);
	}

	private WYSize size;
}
