/*
 * Robolectric tests that drive the real activity through its screens using helpers inherited from
 * WormWarTestBase. They cover launch and help, unlocking and stars, quitting, stats, restarting
 * all levels, persistence, points, the recommend button and the banner. Several tests overwrite
 * the static WormWarActivity.levelList or WapActivity.fengnum before launching, and they check
 * results through shown texts, button images and layers.
 */
package com.cysarix.hua.wormwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.bralera.love.zhong.hua.wormwar.activity.WapActivity;
import com.bralera.love.zhong.hua.wormwar.activity.WormWarActivity;
import com.cysarix.hua.wormwar.layer.AboutOur;
import com.cysarix.hua.wormwar.layer.HelpLayer;
import com.cysarix.hua.wormwar.layer.ListLayer;
import com.cysarix.hua.wormwar.layer.LodingLayer;
import com.cysarix.hua.wormwar.layer.TongJiLayer;
import com.cysarix.hua.wormwar.mode.LevelStoreBean;
import com.cysarix.hua.wormwar.scence.GameScence;
import com.google.ads.AdView;
import com.umeng.analytics.MobclickAgent;
import com.waps.AppConnect;
import com.waps.UpdatePointsNotifier;
import com.wiyun.engine.library.R;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Sprite;

import org.junit.Test;
import static org.robolectric.Shadows.shadowOf;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

/** Launch, help, level list, quit, stats, about, restart all, saved progress, points, banner ad. */
public class AppTest extends WormWarTestBase {

	/**
	 * Thirteen fresh levels, where level 1 is won with score 100, 3 stars and 5 kills, and level 2
	 * is lost with score 50 and 2 kills.
	 */
	private static ArrayList<LevelStoreBean> played() {
		ArrayList<LevelStoreBean> list = new ArrayList<LevelStoreBean>();
		for (int i = 0; i < 13; i++) {
			list.add(new LevelStoreBean(i + 1));
		}
		list.get(0).setIsWin(1);
		list.get(0).setScore(100);
		list.get(0).setXing(3);
		list.get(0).totalKills = 5;
		list.get(1).setIsWin(-1);
		list.get(1).setScore(50);
		list.get(1).totalKills = 2;
		return list;
	}

	/** The level list, reached as a first-time player does: through help. */
	private void toList() {
		// A fresh launch shows help first, so tapping its start item is the way into the list.
		launch();
		tap(string(R.string.help_start));
		assertNotNull(layer(ListLayer.class));
	}

	@Test
	public void launchShowsSplashThenHelpFirstAndTheListOnceHelpWasSeen() {
		controller = Robolectric.buildActivity(WormWarActivity.class).setup();
		activity = controller.get();
		// The splash layer shows first; after a further wait, help replaces it.
		idle(1);
		assertNotNull(layer(LodingLayer.class));
		idle(4.5);
		assertNotNull(layer(HelpLayer.class));
		tap(string(R.string.help_start));
		// Once help has been seen, a relaunch goes straight to the list.
		relaunch();
		assertNotNull(layer(ListLayer.class));
	}

	@Test
	public void helpShowsItsTextsAndItsStartItemOpensTheList() {
		launch();
		assertTrue(texts().containsAll(java.util.Arrays.asList(string(R.string.help_title),
				string(R.string.help_mychaoxue), string(R.string.help_fengnum))));
		assertFalse(activity.isFist);
		tap(string(R.string.help_start));
		assertTrue(activity.isFist);
		assertNotNull(layer(ListLayer.class));
	}

	@Test
	public void levelListUnlocksAfterPlayedLevelsAndGreysMissingStars() {
		WormWarActivity.levelList = played();
		toList();
		// Every level has one button, enabled or not, so the two kinds add up to 13.
		assertEquals(13, buttons(R.drawable.wu).size() + buttons(R.drawable.wu_unenable).size());
		// level 0 always, 1 and 2 after the played levels 0 and 1
		assertEquals(3, buttons(R.drawable.wu).size());
		int grey = 0;
		for (Sprite s : all(Sprite.class)) {
			// Grey stars are the ones tinted with red 100: 13 levels of 5 stars minus the 3 lit
			// for level 1 gives 62.
			if (s.getTexture() != null && s.getTexture().getResId() == R.drawable.xing && s.getColor().r == 100) {
				grey++;
			}
		}
		assertEquals(13 * 5 - 3, grey);
		// Tapping a locked level leaves the list in place.
		tap(buttons(R.drawable.wu_unenable).get(0));
		assertNotNull(layer(ListLayer.class));
	}

	@Test
	public void backOnTheListAsksAndOnlyOkQuits() {
		toList();
		back();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(string(R.string.game_dialog_content), shadowOf(d).getMessage().toString());
		// Cancel leaves the activity running; idle(0) lets any posted message run before the
		// check.
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertFalse(activity.isFinishing());
		back();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void statsSumTheLevelsAndAboutShowsItsText() {
		WormWarActivity.levelList = played();
		toList();
		tap(listButton(3));
		assertNotNull(layer(TongJiLayer.class));
		// The totals come from played(): one win, one loss, 5 + 2 kills and 100 + 50 points.
		assertTrue(texts().contains("1 " + string(R.string.tongji_shengli)));
		assertTrue(texts().contains("1 " + string(R.string.tongji_fu)));
		assertTrue(texts().contains(string(R.string.tongji_totalkills) + ":7"));
		assertTrue(texts().contains(string(R.string.tongji_totalscores) + ":150"));
		tap(string(R.string.tongji_back));
		tap(listButton(1));
		assertNotNull(layer(AboutOur.class));
		assertTrue(texts().contains(string(R.string.about_us)));
		tap(string(R.string.tongji_back));
		assertNotNull(layer(ListLayer.class));
	}

	@Test
	public void restartAllMakesEveryLevelFresh() {
		WormWarActivity.levelList = played();
		toList();
		// After restart all, level 1's result is cleared and the enabled buttons drop from 3 to 2.
		tap(listButton(0));
		assertEquals(0, WormWarActivity.levelList.get(0).getIsWin());
		assertEquals(2, buttons(R.drawable.wu).size());
	}

	@Test
	public void progressSurvivesARelaunch() {
		toList();
		WormWarActivity.levelList.get(0).setIsWin(1);
		WapActivity.fengnum = 7;
		relaunch();
		assertEquals(1, WormWarActivity.levelList.get(0).getIsWin());
		assertEquals(7, WapActivity.fengnum);
		assertNotNull(layer(ListLayer.class));
	}

	@Test
	public void eachFull30PointsAddsOneCrazyPowerAndTheRestStays() {
		toList();
		// 95 points hold three full units of 30. The test expects fengnum 6 with 5 points left,
		// and a second tap changes neither because 5 is under 30.
		AppConnect.getInstance(activity).awardPoints(95);
		tap(listButton(0));
		assertEquals(6, WapActivity.fengnum);
		tap(listButton(0));
		assertEquals(6, WapActivity.fengnum);
		final int[] left = new int[1];
		AppConnect.getInstance(activity).getPoints(new UpdatePointsNotifier() {
			public void getUpdatePoints(String name, int points) {
				left[0] = points;
			}

			public void getUpdatePointsFailed(String error) {
			}
		});
		assertEquals(5, left[0]);
		// Without the points switch turned on, no recommend button exists.
		assertNull(listButton(-3));
	}

	@Test
	public void recommendButtonShowsOffersOnlyWhenPointsAreOn() {
		MobclickAgent.setConfigParams("points", "on");
		try {
			toList();
			int shown = AppConnect.getInstance(activity).getOffersShown();
			tap(listButton(-3));
			assertEquals(shown + 1, AppConnect.getInstance(activity).getOffersShown());
		} finally {
			// Resetting the switch in finally keeps it from leaking into other tests.
			MobclickAgent.setConfigParams("points", null);
		}
	}

	private View ad() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Looks for a direct child of the content view whose first child is an AdView, and returns
		// null if there is none.
		for (int i = 0; i < content.getChildCount(); i++) {
			if (content.getChildAt(i) instanceof ViewGroup
					&& ((ViewGroup) content.getChildAt(i)).getChildAt(0) instanceof AdView) {
				return ((ViewGroup) content.getChildAt(i)).getChildAt(0);
			}
		}
		return null;
	}

	@Test
	public void bannerShowsOnlyInLevelsThatAllowIt() {
		toList();
		assertEquals(View.GONE, ad().getVisibility());
		// Level 2 shows the banner, while the list and level 1 keep it gone; leaving a level
		// through the pause menu hides it again.
		tap(buttons(R.drawable.wu).get(1));
		assertNotNull(layer(GameScence.class));
		assertEquals(View.VISIBLE, ad().getVisibility());
		tap(buttons(R.drawable.pausebutton).get(0));
		tap(string(R.string.gamepause_level));
		assertEquals(View.GONE, ad().getVisibility());
		tap(buttons(R.drawable.wu).get(0));
		assertEquals(View.GONE, ad().getVisibility());
	}
}
