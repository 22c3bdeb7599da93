/*
 * Help screen built once in the constructor. It shows a background, a title, four pictures, six
 * lines of text and one menu item. The start handler records that help was seen and posts message
 * 15 to the activity.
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
import com.wiyun.engine.types.WYSize;

/**
 * 帮助界面：四张图和说明，"开始游戏"记下已看过帮助并回到关卡列表
 */
public class HelpLayer extends Layer {
	WormWarActivity activity;
	private WYSize size;

	public HelpLayer(WormWarActivity activity) {
		this.activity = activity;
		size = Director.getInstance().getWindowSize();
		Sprite spbg = Sprite.make(Texture2D.makeJPG(R.drawable.imageotherbg));
		spbg.setScale(size.width / spbg.getWidth(), size.height / spbg.getHeight());
		spbg.setPosition(size.width / 2, size.height / 2);
		this.addChild(spbg);
		Label title = Label.make(activity.getString(R.string.help_title), 30f);
		title.setColor(new WYColor3B(255, 255, 0));
		// Centering the title one label height below the top keeps it fully on screen.
		title.setPosition(size.width / 2, size.height - title.getHeight());
		this.addChild(title);
		// 四张图排成一行
		int[] pics = { R.drawable.help1, R.drawable.help2, R.drawable.help3, R.drawable.help4 };
		for (int i = 0; i < pics.length; i++) {
			Sprite sp = Sprite.make(pics[i]);
			// Each picture is scaled to a fifth of the window width and centered at 1/8, 3/8, 5/8
			// and 7/8 of it, which leaves a gap between neighbours.
			sp.setScale(size.width / 5 / sp.getWidth());
			sp.setPosition(size.width * (2 * i + 1) / 8, size.height * 2 / 3);
			this.addChild(sp);
		}
		// 说明文字排在图下面
		int[] texts = { R.string.help_mychaoxue, R.string.help_enmy_chaoxue, R.string.help2,
				R.string.help3, R.string.help4, R.string.help_fengnum };
		for (int i = 0; i < texts.length; i++) {
			Label label = Label.make(activity.getString(texts[i]), 18f);
			label.setColor(new WYColor3B(255, 255, 255));
			// Lines step down 24 pixels from 2/5 of the height.
			label.setPosition(size.width / 2, size.height * 2 / 5 - i * 24);
			this.addChild(label);
		}
		// The menu calls start by name, so the method must keep that name.
		MenuItemLabel start = MenuItemLabel.make(activity.getString(R.string.help_start),
				"DroidSans", 28f, this, "start");
		start.setColor(new WYColor3B(255, 255, 0));
		Menu menu = Menu.make(start);
		menu.setPosition(size.width / 2, start.getHeight());
		this.addChild(menu);
	}

	public void start() {
		// 看过帮助，以后启动直接进入关卡列表
		activity.isFist = true;
		activity.han.sendEmptyMessage(15);
	}
}
