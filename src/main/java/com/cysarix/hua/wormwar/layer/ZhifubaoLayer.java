/*
 * Sponsor list screen. The constructor builds a title, a two-column header, a loading label and
 * two menu items, then posts message 22 on han. updateData later replaces the rows with whatever
 * WormWarActivity.zhifubaoList holds. zanzhu posts 11 on mHandler. back takes an amount string and
 * starts a payment through a lazily made ZhifubaoManger, and destry closes that manager's progress
 * dialog. exit leaves the screen by popping the scene.
 */
package com.cysarix.hua.wormwar.layer;

import com.bralera.love.zhong.hua.wormwar.activity.WormWarActivity;
import com.cysarix.hua.wormwar.mode.Zhifubao;
import com.cysarix.hua.wormwar.zhifubao.ZhifubaoManger;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 赞助榜：显示服务器上的赞助者和金额，"我要赞助"走支付宝。
 */
public class ZhifubaoLayer extends Layer {
	WormWarActivity activity;
	WYSize size;
	Label loadingLabel;
	ArrayList<Label> rows = new ArrayList<Label>();
	ZhifubaoManger manger;

	public ZhifubaoLayer(WormWarActivity activity) {
		this.activity = activity;
		size = Director.getInstance().getWindowSize();
		Sprite spbg = Sprite.make(Texture2D.makeJPG(R.drawable.imageotherbg));
		spbg.setScale(size.width / spbg.getWidth(), size.height / spbg.getHeight());
		spbg.setPosition(size.width / 2, size.height / 2);
		addChild(spbg);

		Label title = Label.make(activity.getString(R.string.zhifubao_label), 30f);
		title.setColor(new WYColor3B(255, 255, 0));
		title.setPosition(size.width / 2, size.height - title.getHeight());
		addChild(title);
		Label content = Label.make(activity.getString(R.string.zhifubao_content), 20f);
		content.setColor(new WYColor3B(0, 128, 0));
		content.setPosition(size.width / 2, size.height - 80);
		addChild(content);

		// 两列：用户名、金额
		Label name = Label.make(activity.getString(R.string.zhifubao_username1), 24f);
		name.setColor(new WYColor3B(255, 255, 0));
		name.setPosition(size.width / 3, size.height - 130);
		addChild(name);
		Label money = Label.make(activity.getString(R.string.zhifubao_username2), 24f);
		money.setColor(new WYColor3B(255, 255, 0));
		money.setPosition(size.width * 2 / 3, size.height - 130);
		addChild(money);

		MenuItemLabel zanzhu = MenuItemLabel.make(activity.getString(R.string.zhifubao_zanzhu),
				"DroidSans", 28f, this, "zanzhu");
		zanzhu.setColor(new WYColor3B(255, 255, 0));
		Menu menu1 = Menu.make(zanzhu);
		menu1.setPosition(size.width / 4, zanzhu.getHeight());
		addChild(menu1);
		MenuItemLabel exit = MenuItemLabel.make(activity.getString(R.string.zhifubao_exit),
				"DroidSans", 28f, this, "exit");
		exit.setColor(new WYColor3B(255, 255, 0));
		Menu menu2 = Menu.make(exit);
		menu2.setPosition(size.width * 3 / 4, exit.getHeight());
		addChild(menu2);

		// loading must run before updateData, which hides loadingLabel without checking it for
		// null.
		loading();
		activity.han.sendEmptyMessage(22);
	}

	/** 服务器返回的 [{"name":..,"money":..}] */
	public static ArrayList<Zhifubao> getdata2(String body) throws JSONException {
		ArrayList<Zhifubao> list = new ArrayList<Zhifubao>();
		// Throws JSONException if the body is not a JSON array or if any element lacks name or
		// money; an empty array gives an empty list. Both values are kept as text.
		JSONArray array = new JSONArray(body);
		for (int i = 0; i < array.length(); i++) {
			JSONObject o = array.getJSONObject(i);
			list.add(new Zhifubao(o.getString("name"), o.getString("money")));
		}
		return list;
	}

	/** 显示"加载中"，等 22 取回的数据 */
	public void loading() {
		// The label is made once and reused, so repeated calls don't stack copies.
		if (loadingLabel == null) {
			loadingLabel = Label.make("加载中...", 24f);
			loadingLabel.setPosition(size.width / 2, size.height / 2);
			addChild(loadingLabel);
		}
		loadingLabel.setVisible(true);
	}

	/** 取到数据后（23）列出赞助者 */
	public void updateData() {
		// Rows from an earlier call are removed first, so a second call redraws the list instead
		// of adding to it.
		for (Label l : rows) {
			removeChild(l, true);
		}
		rows.clear();
		loadingLabel.setVisible(false);
		ArrayList<Zhifubao> list = WormWarActivity.zhifubaoList;
		for (int i = 0; i < list.size(); i++) {
			// Rows step 30 pixels down from 170 pixels below the top, under the column headers at
			// 130.
			float y = size.height - 170 - i * 30;
			Label name = Label.make(list.get(i).getName(), 22f);
			name.setPosition(size.width / 3, y);
			Label money = Label.make(list.get(i).getMoney(), 22f);
			money.setPosition(size.width * 2 / 3, y);
			addChild(name);
			addChild(money);
			rows.add(name);
			rows.add(money);
		}
	}

	/** 支付结果回来时关闭"正在支付" */
	public void destry() {
		if (manger != null) {
			manger.closeProgress();
		}
	}

	/** 输入金额后：不是数字时抛出，由调用者提示 */
	public void back(String money) {
		// parseDouble throws NumberFormatException for text that is not a number, before any
		// manager is made or payment started.
		double price = Double.parseDouble(money);
		// The manager is made on first use and kept, so destry has something to close later.
		if (manger == null) {
			manger = new ZhifubaoManger(activity);
		}
		manger.playPay(activity, "虫虫战争赞助", "赞助" + money + "元，去掉广告并得到疯狂能量", price,
				activity.mHandler);
	}

	public void zanzhu() {
		// Unlike the other messages in this class, this one goes to mHandler, not han.
		activity.mHandler.sendEmptyMessage(11);
	}

	public void exit() {
		// Returns to the scene that was showing before this one was pushed.
		Director.getInstance().popScene();
	}
}
