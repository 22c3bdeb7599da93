/*
 * Plays the first level through screen taps under Robolectric and checks what the game stores in
 * WormWarActivity.levelList and which layers it shows. start passes the help screen, taps a level
 * on the list and keeps the new ChildGameLayer in g; tapLair, win, lose and unit all act on that
 * layer. A restart builds a new layer, so tests that restart must assign g again. win and lose
 * advance the main looper one second per round until the layer sets isStop or the round cap is
 * reached. Crazy charges live in the static WapActivity.fengnum, which the base class sets to 3
 * before each test.
 */
package com.cysarix.hua.wormwar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.bralera.love.zhong.hua.wormwar.activity.WapActivity;
import com.bralera.love.zhong.hua.wormwar.activity.WormWarActivity;
import com.cysarix.hua.wormwar.layer.ChildGameLayer;
import com.cysarix.hua.wormwar.layer.GameOVerlayer;
import com.cysarix.hua.wormwar.layer.ListLayer;
import com.cysarix.hua.wormwar.layer.ZhifubaoLayer;
import com.cysarix.hua.wormwar.mode.LevelStoreBean;
import com.cysarix.hua.wormwar.mode.SpriteBean;
import com.waps.AppConnect;
import com.wiyun.engine.library.R;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYSize;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** 玩一关：胜负、暂停、结束、疯狂、音乐；然后是规则 */
public class GameTest extends WormWarTestBase {
	ChildGameLayer g;

	/** 首次启动先看帮助，再从列表点第 i 关 */
	ChildGameLayer start(int i) {
		launch();
		tap(string(R.string.help_start));
		WYSize s = Director.getInstance().getWindowSize();
		// ListLayer.points holds fractions of the window, so they are scaled by its width and
		// height to get the tap point for level i.
		tapAt(ListLayer.points[i].x * s.width, ListLayer.points[i].y * s.height);
		return g = layer(ChildGameLayer.class);
	}

	void tapLair(int i) {
		tapAt(g.lairs[i].x, g.lairs[i].y);
	}

	void tapFeng() {
		tap(buttons(R.drawable.feng).get(0));
	}

	/** 像玩家一样：用疯狂，最满的我方巢穴打最弱的别家巢穴 */
	void win() {
		// The cap of 120 one-second rounds keeps a stalled game from looping forever; the
		// assertion after the loop then fails.
		for (int t = 0; t < 120 && !g.isStop; t++) {
			// A charge is used only when none is running and one is left, so the charges are not
			// all spent at once.
			if (g.crazy <= 0 && WapActivity.fengnum > 0) {
				tapFeng();
			}
			int from = -1, to = -1;
			for (int i = 0; i < g.lairs.length; i++) {
				int c = g.lairs[i].count;
				// Owner 1 is the player, as unit() shows with flag 1 for user units. The strict
				// comparisons keep the first lair on a tie.
				if (g.lairs[i].owner == 1 && (from < 0 || c > g.lairs[from].count)) from = i;
				if (g.lairs[i].owner != 1 && (to < 0 || c < g.lairs[to].count)) to = i;
			}
			// If the player owns no lair, or owns every lair, there is nothing to send, and the
			// round only waits.
			if (from >= 0 && to >= 0) {
				tapLair(from);
				tapLair(to);
			}
			idle(1);
		}
		assertEquals(1, level().getIsWin());
	}

	/** 什么也不做，等敌人打过来 */
	void lose() {
		for (int t = 0; t < 300 && !g.isStop; t++) {
			idle(1);
		}
	}

	LevelStoreBean level() {
		return WormWarActivity.levelList.get(0);
	}

	/**
	 * Each statistic must appear as a label of the form "name:value". The total is the sum of the
	 * scores of every stored level, so it also counts scores from levels other than b.
	 */
	void assertFigures(LevelStoreBean b) {
		int total = 0;
		for (LevelStoreBean x : WormWarActivity.levelList) total += x.getScore();
		int[] names = { R.string.time, R.string.unitkilled, R.string.unitbred, R.string.spawntotal,
				R.string.spawncapture, R.string.spawnloss, R.string.score, R.string.totalscore };
		int[] values = { b.time, b.totalKills, b.ourTotalSprites, b.spawnTotal, b.zhanling_Lairs,
				b.lossLairs, b.getScore(), total };
		assertNotNull(layer(GameOVerlayer.class));
		for (int i = 0; i < names.length; i++) {
			assertTrue(texts().contains(string(names[i]) + ":" + values[i]));
		}
	}

	@Test
	public void wonLevelShowsFiguresUnlocksNextAndShowsStars() {
		start(0);
		tapLair(0);
		tapLair(3);
		idle(0.5);
		// Sending from lair 0 to lair 3 puts five units on the field. The lost-level test counts
		// on the same five.
		assertEquals(5, g.units.size());
		win();
		LevelStoreBean b = level();
		assertTrue(b.time > 0 && b.totalKills > 0 && b.zhanling_Lairs > 0 && b.getXing() > 0);
		assertFigures(b);
		tap(string(R.string.over_jixu));
		assertEquals(2, buttons(R.drawable.wu).size());
		int lit = 0;
		// A lit star is a star sprite whose red channel is 255; their number must equal the stars
		// stored for the level.
		for (Sprite x : all(Sprite.class)) {
			if (x.getTexture().getResId() == R.drawable.xing && x.getColor().r == 255) lit++;
		}
		assertEquals(b.getXing(), lit);
	}

	@Test
	public void lostLevelStoresMinusOneAndLairsChangeSideBelowZero() {
		start(0);
		tapLair(0);
		tapLair(1); // 5 只打 3 只的无主巢穴
		idle(3);
		assertEquals(1, g.lairs[1].owner);
		assertEquals(3, g.lairs[1].count); // 3-5=-2 换主成 2，又繁殖 1
		assertEquals(1, level().zhanling_Lairs);
		lose();
		assertEquals(-1, level().getIsWin());
		// The defeat leaves lair 0 owned by the enemy side (-1). Together with lair 1, captured
		// earlier, it makes the two lost lairs.
		assertEquals(-1, g.lairs[0].owner);
		assertEquals(2, level().lossLairs);
		assertFigures(level());
	}

	@Test
	public void pauseStopsResumeGoesOnRestartIsFreshLevelListLeaves() {
		start(0);
		tapLair(0);
		tapLair(3);
		idle(0.5);
		tap(buttons(R.drawable.pausebutton).get(0));
		assertTrue(texts().contains(string(R.string.gamepause_title)));
		Sprite unit = g.units.get(0).getSprite();
		float x = unit.getPositionX();
		int count = g.lairs[0].count;
		tapLair(0); // 暂停时触摸无效
		tapLair(3);
		idle(3);
		// A delta of 0 demands an exact match: a paused layer must not move units at all.
		assertEquals(x, unit.getPositionX(), 0);
		assertEquals(count, g.lairs[0].count);
		assertEquals(5, g.units.size());
		tap(string(R.string.gamepause_reume));
		idle(1);
		assertTrue(unit.getPositionX() > x);
		assertFalse(texts().contains(string(R.string.gamepause_title)));
		ChildGameLayer old = g;
		tap(buttons(R.drawable.pausebutton).get(0));
		tap(string(R.string.gamepause_restart));
		g = layer(ChildGameLayer.class);
		assertNotSame(old, g);
		// The restarted layer starts fresh, with 10 units in lair 0 and none on the field.
		assertEquals(10, g.lairs[0].count);
		assertTrue(g.units.isEmpty());
		tap(buttons(R.drawable.pausebutton).get(0));
		tap(string(R.string.gamepause_level));
		assertNotNull(layer(ListLayer.class));
	}

	@Test
	public void gameOverRestartPlaysAgainKeepsBestScoreAndStarsContinueShowsList() {
		start(0);
		win();
		int score = level().getScore(), xing = level().getXing();
		ChildGameLayer old = g;
		tap(string(R.string.over_restart));
		g = layer(ChildGameLayer.class);
		assertNotSame(old, g);
		assertNull(layer(GameOVerlayer.class));
		lose();
		// Losing a replay of a level that was already won leaves the stored win, score and stars
		// as they were.
		assertEquals(1, level().getIsWin());
		assertEquals(score, level().getScore());
		assertEquals(xing, level().getXing());
		tap(string(R.string.over_jixu));
		assertNotNull(layer(ListLayer.class));
	}

	@Test
	public void crazyPowerSpendsOneDoublesBreedingAndAtZeroOffersAlipay() throws Exception {
		AppConnect.getInstance(null).awardPoints(60); // 开局换成两次疯狂
		start(0);
		// The base class starts fengnum at 3, so 5 means the 60 points were turned into two
		// charges when the game started.
		assertEquals(5, WapActivity.fengnum);
		assertTrue(texts().contains("5"));
		int count = g.lairs[0].count;
		tapFeng();
		assertEquals(4, WapActivity.fengnum);
		assertTrue(texts().contains("4"));
		idle(3);
		// With breeding doubled, three seconds must add at least five units to lair 0.
		assertTrue(g.lairs[0].count - count >= 5);
		for (int i = 0; i < 4; i++) tapFeng();
		assertEquals(0, WapActivity.fengnum);
		tapFeng();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(string(R.string.dialog_feng_content), shadowOf(d).getMessage());
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		assertNotNull(layer(ZhifubaoLayer.class));
		answers(); // 没有排行服务器
		assertEquals("连接网络失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void musicToggleStopsAndPlays() {
		start(0);
		assertTrue(AudioManager.isBackgroundPlaying());
		tap(buttons(R.drawable.yinyue_clicked).get(0));
		assertFalse(AudioManager.isBackgroundPlaying());
		tap(buttons(R.drawable.yinyue_unclicked).get(0));
		assertTrue(AudioManager.isBackgroundPlaying());
		assertEquals(1, buttons(R.drawable.yinyue_clicked).size());
	}

	SpriteBean unit(boolean user, int attack, int defense, float x) {
		SpriteBean s = new SpriteBean(0);
		s.setUser(user);
		s.setFlag(user ? 1 : -1);
		s.setAttackForce(attack);
		s.setDefense(defense);
		// The unit is placed at height 5 and the given x, and added to g.units so the layer's own
		// update moves it and makes it fight.
		s.createSprite(g, x, 5, 0, 0, -1);
		g.units.add(s);
		return s;
	}

	@Test
	public void fightCostsOthersAttackLessOwnDefenseAtLeastOneAndKillsCount() {
		start(0);
		// Units of opposite sides at the same x meet at once. The numbers fit a starting life of
		// 10. a loses 5 per hit and dies after two hits; b loses only 1 per hit, since 3 - 5 is
		// below one, so it ends at 8. d loses 3 per hit and dies on the fourth; c loses 1 per hit
		// and ends at 6.
		SpriteBean a = unit(true, 3, 1, 8), b = unit(false, 6, 5, 8);
		SpriteBean c = unit(true, 3, 1, 4), d = unit(false, 1, 0, 4);
		idle(0.5);
		assertFalse(g.units.contains(a)); // 每次 6-1
		assertEquals(8, b.getLifeValue()); // 3-5 也算 1
		assertFalse(g.units.contains(d)); // 每次 3-0，四次
		assertEquals(6, c.getLifeValue());
		// Only d counts as a kill, because kills count enemy units that die and a was the
		// player's.
		assertEquals(1, level().totalKills);
		tapFeng(); // 疯狂：攻击翻倍，两次 6
		SpriteBean e = unit(true, 3, 1, 12), f = unit(false, 1, 0, 12);
		idle(0.5);
		assertFalse(g.units.contains(f));
		// e takes 1 per hit from f and f dies after two doubled hits, so e ends at 8 and the kill
		// count reaches 2.
		assertEquals(8, e.getLifeValue());
		assertEquals(2, level().totalKills);
	}
}
