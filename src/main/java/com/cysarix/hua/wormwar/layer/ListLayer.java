/*
 * Builds the level-select screen: a background and logo filling the window, one button per entry
 * in points with a row of five stars under it, and a bottom grid of translucent tiles holding the
 * menu buttons. The constructor sets activity and size before calling init(), which works out the
 * menu positions, icons and captions from the window height; the constructor then reads those
 * arrays. Level buttons are enabled or disabled from WormWarActivity.levelList, and the same loop
 * writes the next level's prevision flag back into that shared list. Taps reach clicked(int) for
 * levels and xingClicked(int) for menu buttons, and both only post messages to activity.han.
 */
package com.cysarix.hua.wormwar.layer;

import android.os.Message;

import com.bralera.love.zhong.hua.wormwar.activity.WormWarActivity;
import com.wiyun.engine.library.R;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.TargetSelector;
import com.cysarix.hua.wormwar.mode.LevelStoreBean;

public class ListLayer extends Layer {
	private WYSize size;

	/**
	 * Level button centres as fractions of window width (x) and height (y); the constructor
	 * multiplies them by the window size, so the layout scales to any resolution. Its length sets
	 * how many levels are drawn, so levelList must hold at least that many entries.
	 */
	public static WYPoint[] points = new WYPoint[] {
			WYPoint.make(0.04f, 0.40555558f),
			WYPoint.make(0.14f, 0.42777777f),
			WYPoint.make(0.19600001f, 0.57777774f),
			WYPoint.make(0.264f, 0.37222221f),
			WYPoint.make(0.34f, 0.65555555f),
			WYPoint.make(0.404f, 0.4777778f),
			WYPoint.make(0.46400002f, 0.6277778f),
			WYPoint.make(0.528f, 0.39444444f),
			WYPoint.make(0.6f, 0.5555556f),
			WYPoint.make(0.688f, 0.73333335f),
			WYPoint.make(0.72f, 0.4777778f), WYPoint.make(0.828f, 0.6388889f),
			WYPoint.make(0.948f, 0.68888885f) };
	WormWarActivity activity;

	public ListLayer(WormWarActivity activity) {
		// 使关卡使能，并且设置星级
		this.activity = activity;
		// Must be set before init(), which derives every menu position from size.height.
		size = Director.getInstance().getWindowSize();
		// ========= 初始化
		init();
		// ============== 绘制背景
		Texture2D text = Texture2D.makeJPG(R.drawable.imagelist);
		Sprite spbg = Sprite.make(text);
		// Stretches the background separately on each axis so it fills the window exactly,
		// whatever its aspect ratio.
		spbg.setScale(size.width / spbg.getWidth(), size.height
				/ spbg.getHeight());
		spbg.setPosition(size.width / 2, size.height / 2);
		this.addChild(spbg);
		Sprite icon = Sprite.make(R.drawable.bugwar);
		icon.setScale(size.width / 5 / icon.getWidth(), size.height / 5
				/ icon.getHeight());
		// The logo is scaled to a fifth of the window on each axis and centred an eighth of the
		// width and height in from the top-left corner.
		icon.setPosition(size.width / 8, size.height - size.height / 8);
		this.addChild(icon);

		Button button;
		for (int i = 0; i < points.length; i++) {
			// The loop index i is boxed into the selector's arguments, so clicked(int) receives
			// which level was tapped.
			button = Button.make(R.drawable.wu, R.drawable.wu, R.drawable.wu_unenable, R.drawable.wu,
					new TargetSelector(this, "clicked(int)", new Object[] { i }));
			button.setPosition(points[i].x * size.width, points[i].y
					* size.height);
			button.setScale((float) 0.10555556 * size.height
					/ button.getHeight(), (float) 0.11111111 * size.height
					/ button.getHeight());
			// 设置级数
			LevelStoreBean bean = WormWarActivity.levelList.get(i);
			// A level whose isWin is 1 or -1, and the first level in every case, marks the
			// following level reachable by setting its prevision to 1. Because entry i+1 is
			// written before the loop reaches it, the unlock carries forward within this same
			// pass. The last level has no successor, hence the bound check.
			if (bean.getIsWin() == 1 || bean.getIsWin() == -1 || i == 0) {// 如果打过了
				if (i < points.length - 1) {
					WormWarActivity.levelList.get(i + 1).setPrevison(1);
				}
			} else {// 没有打过
				// Otherwise the button stays enabled only if prevision is already 1, for example
				// set by the previous iteration.
				if (WormWarActivity.levelList.get(i).getPrevison() != 1) {
					button.setEnabled(false);
				}
			}
			// The pressed scale is 1.2 times the normal horizontal scale.
			button.setClickScale((float) 0.10555556 * size.height
					/ button.getHeight() * 1.2f);
			this.addChild(button);
			// ============================ 星级
			int xing = WormWarActivity.levelList.get(i).getXing();
			for (int j = 0; j < 5; j++) {
				Sprite sq = Sprite.make(R.drawable.xing);
				sq.setScale((float) 0.11111111 * size.height / 4 / sq.getWidth());
				// The five stars sit in a row under the button. With cell width w = 0.11111111 ×
				// height, x starts w/2 left of the button centre and steps w/4 per star, and y is
				// w/2 + w/8 below the centre.
				sq.setPosition(button.getPositionX() - (float) 0.11111111 * size.height / 2 
						+ j * ((float) 0.11111111 * size.height / 4), 
						button.getPositionY() - (float) 0.11111111 * size.height / 2 - 
						(float) 0.11111111 * size.height / 8);
				// Stars past the level's xing count are tinted grey: for xing = 3, stars j = 0..2
				// keep their colour and j = 3 and 4 are greyed; xing = 0 greys all five.
				if (j + 1 > xing) {
					sq.setColor(WYColor3B.make(100, 100, 100));
				}
				this.addChild(sq);
			}
		}

		// ======= 所有的界面图标

		float w = (float) 0.11111111 * size.height;
		// Number of whole cells of width w that fit across the window; for 854×480, w ≈ 53.3 and
		// count = 16.
		int count = (int) (size.width / w);// 列数
		int index = 0;
		// index is the middle column left free for the -3 button: count 16 gives 8, and count 15
		// also gives 8 (15/2 + 1).
		if (count % 2 == 0) {
			index = count / 2;
		} else {
			index = count / 2 + 1;
		}
		for (int i = 0; i < count; i++) {
			if (i == index) {// 中间一格留空
				continue;
			}
			Sprite ss = Sprite.make(R.drawable.list_ling);
			ss.setScale(((float) 0.11111111 * size.height) / ss.getWidth(),
					((float) 0.12222222 * size.height) / ss.getHeight());
			// Tiles fill the bottom row at column centres w·i + w/2; the y expression (float)4/4 -
			// 4/4 evaluates to 0, so tile centres lie on the bottom edge.
			ss.setPosition(((float) 0.11111111 * size.height) * i
					+ ((float) 0.11111111 * size.height) / 2, (float) 4 / 4 - 4
					/ 4);
			// Alpha 125 out of 255 makes the tiles roughly half transparent.
			ss.setAlpha(125);
			this.addChild(ss);
		}
		// The -3 button is added in the reserved middle column only when the activity's ispoints
		// string equals "on"; otherwise that column stays empty.
		if (activity.ispoints.equals("on")) {
			Button ss = Button.make(R.drawable.list_ling2,
					R.drawable.list_ling2, R.drawable.list_ling2, R.drawable.list_ling2,
					new TargetSelector(this, "xingClicked(int)",
							new Object[] { -3 }));// 推荐积分墙
			ss.setClickScale(((float) 0.11111111 * size.height) / ss.getWidth()
					* 1.1f);
			ss.setScale(((float) 0.11111111 * size.height) / ss.getWidth(),
					((float) 0.12222222 * size.height) / ss.getHeight());
			// Placed in column index at three quarters of the row height (0.12222222 × height),
			// the same height as the first two theot buttons from init().
			ss.setPosition(((float) 0.11111111 * size.height) / 2
					+ ((float) 0.11111111 * size.height) * index, (float) 3 / 4
					* ((float) 0.12222222 * size.height));
			this.addChild(ss);
			Sprite sb = Sprite.make(R.drawable.tuijian);
			sb.setScale(((float) 0.11111111 * size.height) / 2 / sb.getWidth(),
					((float) 0.12222222 * size.height) / 2 / sb.getHeight());
			sb.setPosition(ss.getPositionX(), ss.getPositionY());
			this.addChild(sb);
			Label label = Label.make(activity.getString(R.string.list_tuijian));
			label.setColor(WYColor3B.make(0, 0, 0));
			label.setFontSize(15);
			// The caption's centre is moved right by half its own width plus half the button
			// width, so the text sits to the right of the button.
			label.setPosition(ss.getPositionX() + label.getWidth() / 2
					+ ss.getWidth() / 2, ss.getPositionY());
			this.addChild(label);
		}

		// 支付宝

		Button ss = Button.make(R.drawable.list_ling2, R.drawable.list_ling2, R.drawable.list_ling2,
				R.drawable.list_ling2, new TargetSelector(this,// 支付宝
						"xingClicked(int)", new Object[] { -4 }));
		ss.setClickScale(((float) 0.11111111 * size.height) / ss.getWidth()
				* 1.1f);
		ss.setScale(((float) 0.11111111 * size.height) / ss.getWidth(),
				((float) 0.12222222 * size.height) / ss.getHeight());
		// This button is always added, one column left of index at the same height, and sends -4
		// to xingClicked.
		ss.setPosition(((float) 0.11111111 * size.height) / 2
				+ ((float) 0.11111111 * size.height) * (index - 1),
				(float) 3 / 4 * ((float) 0.12222222 * size.height));
		this.addChild(ss);
		Sprite sb = Sprite.make(R.drawable.tuijian);
		sb.setScale(((float) 0.11111111 * size.height) / 2 / sb.getWidth(),
				((float) 0.12222222 * size.height) / 2 / sb.getHeight());
		sb.setPosition(ss.getPositionX(), ss.getPositionY());
		this.addChild(sb);
		Label label = Label.make(activity.getString(R.string.list_zhifubao));
		label.setColor(WYColor3B.make(0, 0, 0));
		label.setFontSize(15);
		// The caption goes to the left of this button, mirroring the caption of the -3 button.
		label.setPosition(ss.getPositionX() - label.getWidth() / 2 - ss.getWidth() / 2,
						ss.getPositionY());
		this.addChild(label);

		// 一下是设置按钮
		for (int i = 0; i < theot.length; i++) {
			// theot, imageid and name are parallel arrays filled by init(); entry i gets a button
			// that sends i to xingClicked, an icon at half the cell size, and a caption.
			Button ss1 = Button.make(R.drawable.list_ling2, R.drawable.list_ling2,
					R.drawable.list_ling2, R.drawable.list_ling2, new TargetSelector(this,
							"xingClicked(int)", new Object[] { i }));
			ss1.setClickScale(((float) 0.11111111 * size.height)
					/ ss1.getWidth() * 1.1f);
			ss1.setScale(((float) 0.11111111 * size.height) / ss1.getWidth(),
					((float) 0.12222222 * size.height) / ss1.getHeight());
			ss1.setPosition(theot[i].x, theot[i].y);
			this.addChild(ss1);

			Sprite sb1 = Sprite.make(imageid[i]);
			sb1.setScale(((float) 0.11111111 * size.height) / 2 / sb1.getWidth(),
					((float) 0.12222222 * size.height) / 2 / sb1.getHeight());
			sb1.setPosition(theot[i].x, theot[i].y);
			this.addChild(sb1);

			Label label1 = Label.make(name[i]);
			label1.setColor(WYColor3B.make(0, 0, 0));
			label1.setFontSize(15);
			// Entries 0 and 2 sit near the left edge, so their captions go to the right; the
			// others are placed relative to count near the right edge and take captions on the
			// left.
			if (i == 0 || i == 2) {
				label1.setPosition(theot[i].x + label1.getWidth() / 2 + ss1.getWidth() / 2,
						theot[i].y);
			} else {
				label1.setPosition(theot[i].x - label1.getWidth() / 2 - ss1.getWidth() / 2,
						theot[i].y);
			}
			this.addChild(label1);
		}
		// Decorative translucent tiles at the thebaise positions, with no click handling.
		for (int i = 0; i < thebaise.length; i++) {
			Sprite ss1 = Sprite.make(R.drawable.list_ling);
			ss1.setScale(((float) 0.11111111 * size.height) / ss1.getWidth(),
					((float) 0.12222222 * size.height) / ss1.getHeight());
			ss1.setPosition(thebaise[i].x, thebaise[i].y);
			ss1.setAlpha(125);
			this.addChild(ss1);
		}
	}

	private WYPoint[] theot;
	/**
	 * Static, so each new ListLayer replaces the positions seen through the class.
	 */
	public static WYPoint[] thebaise;
	private int[] imageid;
	private String[] name;

	/**
	 * Works out the same count and index as the constructor from size, then fills theot, thebaise,
	 * imageid and name. It needs size and activity already set. Calling it again rebuilds the
	 * arrays, including the static thebaise shared by all instances.
	 */
	public void init() {
		float w = (float) 0.11111111 * size.height;
		int count = (int) (size.width / w);// 列数
		int index = 0;
		if (count % 2 == 0) {
			index = count / 2;
		} else {
			index = count / 2 + 1;
		}
		// Order matches imageid and name: restart all, about, chengjiu, tongji, help.
		theot = new WYPoint[] {

				WYPoint.make(((float) 0.11111111 * size.height) / 2
						+ ((float) 0.11111111 * size.height) * 0.5f,
						(float) 3 / 4 * ((float) 0.12222222 * size.height)),
				WYPoint.make(((float) 0.11111111 * size.height) / 2
						+ ((float) 0.11111111 * size.height)
						* (count - 2.5f), (float) 3 / 4
						* ((float) 0.12222222 * size.height)),
				WYPoint.make(((float) 0.11111111 * size.height) / 2
						+ ((float) 0.11111111 * size.height) * 1,
						(float) 8 / 4 * ((float) 0.12222222 * size.height)),
				WYPoint.make(((float) 0.11111111 * size.height) / 2
						+ ((float) 0.11111111 * size.height)
						* (count - 3.5f), (float) 9 / 4
						* ((float) 0.12222222 * size.height)),
				WYPoint.make(((float) 0.11111111 * size.height) / 2
						+ ((float) 0.11111111 * size.height)
						* (count - 1.5f), (float) 15 / 4
						* ((float) 0.12222222 * size.height)), };
		// Each x is a column centre w/2 + w·k, with k counted from the left (1.5, 2.5) or back
		// from count (count - 1.5 and so on); for count 16, count - 4.5 gives x = 12w ≈ 640. Each
		// y is a multiple of the row height 0.12222222 × height, such as 6/4 for the second row.
		thebaise = new WYPoint[] {
				WYPoint.make(((float) 0.11111111 * size.height) / 2,
						(float) 3 / 2 * ((float) 0.12222222 * size.height)),
				WYPoint.make(((float) 0.11111111 * size.height) / 2
						+ ((float) 0.11111111 * size.height) * 1.5f, (float) 3
						/ 4 * ((float) 0.12222222 * size.height)),
				WYPoint.make(((float) 0.11111111 * size.height) / 2
						+ ((float) 0.11111111 * size.height) * 2.5f, (float) 3
						/ 4 * ((float) 0.12222222 * size.height)),
				WYPoint.make(((float) 0.11111111 * size.height) / 2
						+ ((float) 0.11111111 * size.height)
						* (count - 1.5f), (float) 3 / 4
						* ((float) 0.12222222 * size.height)),
				WYPoint.make(((float) 0.11111111 * size.height) / 2
						+ ((float) 0.11111111 * size.height)
						* (count - 3.5f), (float) 3 / 4
						* ((float) 0.12222222 * size.height)),
				WYPoint.make(((float) 0.11111111 * size.height) / 2
						+ ((float) 0.11111111 * size.height)
						* (count - 4.5f), (float) 3 / 4
						* ((float) 0.12222222 * size.height)),

				WYPoint.make(((float) 0.11111111 * size.height) / 2
						+ ((float) 0.11111111 * size.height)
						* (count - 2.0f), (float) 6 / 4
						* ((float) 0.12222222 * size.height)),
				WYPoint.make(((float) 0.11111111 * size.height) / 2
						+ ((float) 0.11111111 * size.height)
						* (count - 3.0f), (float) 6 / 4
						* ((float) 0.12222222 * size.height)),
				WYPoint.make(((float) 0.11111111 * size.height) / 2
						+ ((float) 0.11111111 * size.height)
						* (count - 4.0f), (float) 6 / 4
						* ((float) 0.12222222 * size.height)),
				WYPoint.make(((float) 0.11111111 * size.height) / 2
						+ ((float) 0.11111111 * size.height)
						* (count - 5.0f), (float) 6 / 4
						* ((float) 0.12222222 * size.height)),

				WYPoint.make(((float) 0.11111111 * size.height) / 2
						+ ((float) 0.11111111 * size.height)
						* (count - 0.5f), (float) 9 / 4
						* ((float) 0.12222222 * size.height)),
				WYPoint.make(((float) 0.11111111 * size.height) / 2
						+ ((float) 0.11111111 * size.height)
						* (count - 1.5f), (float) 9 / 4
						* ((float) 0.12222222 * size.height)),
				WYPoint.make(((float) 0.11111111 * size.height) / 2
						+ ((float) 0.11111111 * size.height)
						* (count - 2.5f), (float) 9 / 4
						* ((float) 0.12222222 * size.height)),

				WYPoint.make(((float) 0.11111111 * size.height) / 2
						+ ((float) 0.11111111 * size.height)
						* (count - 1.0f), (float) 12 / 4
						* ((float) 0.12222222 * size.height)),
				WYPoint.make(((float) 0.11111111 * size.height) / 2
						+ ((float) 0.11111111 * size.height)
						* (count - 2.0f), (float) 12 / 4
						* ((float) 0.12222222 * size.height)),
				WYPoint.make(((float) 0.11111111 * size.height) / 2
						+ ((float) 0.11111111 * size.height)
						* (count - 3.0f), (float) 12 / 4
						* ((float) 0.12222222 * size.height)),

				WYPoint.make(((float) 0.11111111 * size.height) / 2
						+ ((float) 0.11111111 * size.height)
						* (count - 0.5f), (float) 15 / 4
						* ((float) 0.12222222 * size.height)),

		};
		// Must have at least theot.length entries, as must name, because the constructor's loop
		// indexes all three arrays by theot.length.
		imageid = new int[] { R.drawable.restartall, R.drawable.about,
				R.drawable.chengjiu, R.drawable.tongji, R.drawable.help };
		name = new String[] { activity.getString(R.string.restartall), activity.getString(R.string.about),
				activity.getString(R.string.chengjiu), activity.getString(R.string.tongji),
				activity.getString(R.string.help), };
	}

	// 写所有点击事件
	/**
	 * 用来处理触摸事件
	 * 
	 * @param whichone 按钮编号
	 */
	public void xingClicked(int whichone) {
		// Maps button indices to handler message codes: 0 → 8, 1 → 13, 3 → 9, 4 → 11, -3 → 18, -4
		// → 20. Any other value posts nothing.
		if (whichone == 0) {
			activity.han.sendEmptyMessage(8);
		} else if (whichone == 3) {
			activity.han.sendEmptyMessage(9);
		} else if (whichone == 4) {
			activity.han.sendEmptyMessage(11);
		} else if (whichone == 1) {
			activity.han.sendEmptyMessage(13);
		} else if (whichone == -3) {
			activity.han.sendEmptyMessage(18);
		} else if (whichone == -4) {
			activity.han.sendEmptyMessage(20);
		}
	}

	public void clicked(int i) {
		// Posts what = 1 with the tapped level index in arg1; tapping the third level button sends
		// arg1 = 2.
		Message msg = new Message();
		msg.arg1 = i;
		msg.what = 1;
		activity.han.sendMessage(msg);
	}
}
