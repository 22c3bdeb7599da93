/*
 * Runs the rules of one round, separate from drawing. Lairs breed on per-second clocks, and sends
 * move half a lair's units toward another lair through a Box2D world. Those units fight enemy
 * units they meet and change lair counts when they arrive. tick drives all of this each frame and
 * does nothing once isStop is set. touchLair handles the player's side and enemySend the AI. A
 * subclass supplies showLair to redraw a lair and gameOver to react after over has written the
 * results into levelbean.
 */
package com.cysarix.hua.wormwar.layer;

import com.wiyun.engine.box2d.dynamics.World;
import com.wiyun.engine.library.R;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.TargetSelector;
import com.cysarix.hua.wormwar.mode.DaDouTexiao;
import com.cysarix.hua.wormwar.mode.LevelStoreBean;
import com.cysarix.hua.wormwar.mode.SpriteBean;

import java.util.ArrayList;

/**
 * 游戏规则：巢穴、繁殖、出兵、战斗、胜负。画面在 ChildGameLayer。
 */
public abstract class GameLayer extends Layer {
	public static final float SPEED = 3f; // 虫子速度 米/秒
	public World mWorld;
	public LevelStoreBean levelbean;
	public Texture2D[] spriteList, spriteList2;
	/**
	 * Pixels per meter: a tenth of the window height, so the world is 10 meters tall; touch and
	 * arrival radii are measured in this unit.
	 */
	public float OMeter2Pix;
	public ArrayList<DaDouTexiao> dadoulist = new ArrayList<DaDouTexiao>();

	/** 巢穴：位置(像素)、归属(1 我方, -1 敌方, 0 无主)、虫子数 */
	public static class Lair {
		public float x, y;
		public int owner, count;

		Lair(float x, float y, int owner, int count) {
			this.x = x;
			this.y = y;
			this.owner = owner;
			this.count = count;
		}
	}

	/**
	 * Index 0 is ours, 1 and 2 start neutral, and 3 onward are enemy lairs; units store their
	 * target as an index into this array.
	 */
	public Lair[] lairs;
	public ArrayList<SpriteBean> units = new ArrayList<SpriteBean>();
	public boolean isStop; // 暂停或结束
	public float crazy; // 疯狂剩余秒数
	/**
	 * userClock and enemyClock trigger a breed for each whole second they collect, aiClock
	 * triggers enemySend every aiTime seconds, and time is the round's running length.
	 */
	float time, userClock, enemyClock, aiClock, aiTime;
	/**
	 * Index of the lair the player picked as the source, or -1 when none is picked.
	 */
	int selected = -1;

	public GameLayer(LevelStoreBean bean) {
		levelbean = bean;
		WYSize size = Director.getInstance().getWindowSize();
		OMeter2Pix = size.height / 10;
		mWorld = new World();
		spriteList = new Texture2D[] { Texture2D.makePNG(R.drawable.sprite1) };
		spriteList2 = new Texture2D[] { Texture2D.makePNG(R.drawable.sprite2) };
		// 关卡越高敌人巢穴越多、出兵越快
		int enemies = 1 + bean.level / 4;
		// Integer division gives 1 enemy lair at levels 1-3, 2 at 4-7, 3 at 8-11 and 4 at 12-13;
		// aiTime falls from about 5.67 s at level 1 to about 1.67 s at level 13.
		aiTime = 6f - bean.level / 3f;
		lairs = new Lair[3 + enemies];
		lairs[0] = new Lair(size.width * 0.12f, size.height / 2, 1, 10);
		lairs[1] = new Lair(size.width * 0.45f, size.height * 0.2f, 0, 3);
		lairs[2] = new Lair(size.width * 0.45f, size.height * 0.8f, 0, 3);
		for (int i = 0; i < enemies; i++) {
			// Enemy lairs share the right side evenly: with 2 of them they sit at 1/3 and 2/3 of
			// the height.
			lairs[3 + i] = new Lair(size.width * 0.82f, size.height * (i + 1) / (enemies + 1), -1, 10);
		}
		// 本局数据从零开始
		bean.time = 0;
		bean.totalKills = 0;
		bean.ourTotalSprites = 0;
		// The map has 4 to 7 lairs depending on the level.
		bean.spawnTotal = lairs.length;
		bean.zhanling_Lairs = 0;
		bean.lossLairs = 0;
		// tick is found by its text signature, so renaming it or changing its parameter stops the
		// round from running.
		schedule(new TargetSelector(this, "tick(float)", new Object[] { 0f }), 0);
	}

	/** 巢穴的数量或归属变了 */
	protected abstract void showLair(int i);

	/** 游戏结束，数据已存入 levelbean */
	protected abstract void gameOver(boolean win);

	/** 触摸巢穴：先选我方巢穴，再选目标 */
	public void touchLair(float x, float y) {
		// The first lair within one meter of the touch is taken; a touch away from all lairs
		// leaves the selection as it is.
		for (int i = 0; i < lairs.length; i++) {
			if (Math.hypot(x - lairs[i].x, y - lairs[i].y) < OMeter2Pix) {
				// A send needs an earlier selection that is a different lair and still ours, since
				// it may have been captured after it was picked. Otherwise the touched lair
				// becomes the selection if it is ours, or the selection is cleared.
				if (selected >= 0 && selected != i && lairs[selected].owner == 1) {
					send(selected, i, 1);
					selected = -1;
				} else {
					selected = lairs[i].owner == 1 ? i : -1;
				}
				return;
			}
		}
	}

	/** 派出一半虫子，直线走向目标 */
	void send(int from, int to, int side) {
		Lair a = lairs[from], b = lairs[to];
		// Integer half, so the source keeps the larger part: 7 sends 3 and keeps 4, and a lair
		// with 1 sends nothing.
		int n = a.count / 2;
		a.count -= n;
		float dx = b.x - a.x, dy = b.y - a.y;
		// from and to must differ, or d would be zero and the velocity NaN; both callers ensure
		// this. Dividing by d gives a unit direction, so each unit moves at SPEED meters per
		// second whatever the distance.
		float d = (float) Math.hypot(dx, dy);
		for (int i = 0; i < n; i++) {
			SpriteBean s = new SpriteBean(to); // id 是目标巢穴
			s.setUser(side == 1);
			s.setFlag(side);
			s.setAttackForce(3);
			s.setDefense(1);
			// Positions go to the world in meters, hence the division by OMeter2Pix.
			s.createSprite(this, a.x / OMeter2Pix, a.y / OMeter2Pix, SPEED * dx / d, SPEED * dy / d,
					side == 1 ? -1 : -2);
			units.add(s);
		}
		showLair(from);
	}

	public void tick(float dt) {
		if (isStop) {
			return;
		}
		time += dt;
		crazy -= dt;
		// While crazy is positive our clock runs at double speed, so our lairs breed twice a
		// second.
		userClock += crazy > 0 ? dt * 2 : dt;
		enemyClock += dt;
		aiClock += dt;
		// Subtracting 1 instead of zeroing keeps the leftover fraction: a total of 1.3 s breeds
		// once and carries 0.3 s.
		if (userClock >= 1) {
			userClock -= 1;
			breed(1);
		}
		if (enemyClock >= 1) {
			enemyClock -= 1;
			breed(-1);
		}
		// Unlike the breed clocks, aiClock is zeroed, which drops any overshoot.
		if (aiClock >= aiTime) {
			aiClock = 0;
			enemySend();
		}
		// Box2D step with 8 velocity and 3 position iterations moves every unit body by dt before
		// positions are read back.
		mWorld.step(dt, 8, 3);
		// 移动，到达巢穴
		for (SpriteBean s : new ArrayList<SpriteBean>(units)) {
			// The loop walks a copy of units because arrive removes from the list. Each unit's
			// meter position is turned into pixels for both its sprite and the arrival check.
			float x = s.getX() * OMeter2Pix, y = s.getY() * OMeter2Pix;
			s.getSprite().setPosition(x, y);
			Lair l = lairs[s.getId()];
			// A unit arrives within half a meter of its own target's center; it checks no other
			// lair, so it passes through them.
			if (Math.hypot(x - l.x, y - l.y) < OMeter2Pix / 2) {
				arrive(s, s.getId());
			}
		}
		// 相遇的敌对虫子战斗
		for (SpriteBean a : units) {
			// Each pair of one of our units and one enemy unit closer than two box widths trades
			// damage every tick. The damage is the attacker's force minus the defender's defense,
			// at least 1. With force 3 and defense 1 each side loses 2 per tick, and our units
			// deal 5 while crazy is active.
			for (SpriteBean b : units) {
				if (a.isUser() && !b.isUser()
						&& Math.hypot(a.getX() - b.getX(), a.getY() - b.getY()) < SpriteBean.BOX_W * 2) {
					a.setLifeValue(a.getLifeValue() - Math.max(1, attack(b) - a.getDefense()));
					b.setLifeValue(b.getLifeValue() - Math.max(1, attack(a) - b.getDefense()));
				}
			}
		}
		// Dead units are removed only after all fights, so every pair in range fights this tick
		// even if one of them dies early.
		for (SpriteBean s : new ArrayList<SpriteBean>(units)) {
			if (s.getLifeValue() <= 0) {
				if (!s.isUser()) {
					levelbean.totalKills++;
				}
				s.addDa();
				s.destry(this);
				units.remove(s);
			}
		}
		// 胜负
		boolean user = false, enemy = false;
		// A side survives while it owns any lair or has any unit in flight. If both sides vanish
		// in the same tick, the win branch is checked first and the round counts as won.
		for (Lair l : lairs) {
			user |= l.owner == 1;
			enemy |= l.owner == -1;
		}
		for (SpriteBean s : units) {
			user |= s.isUser();
			enemy |= !s.isUser();
		}
		if (!enemy) {
			over(true);
		} else if (!user) {
			over(false);
		}
	}

	int attack(SpriteBean s) {
		// Our units' attack doubles while crazy is positive; enemy attack never changes.
		return s.isUser() && crazy > 0 ? s.getAttackForce() * 2 : s.getAttackForce();
	}

	/** 每个有主的巢穴繁殖一个 */
	void breed(int side) {
		// Each owned lair gains one unit per breed; on our side every one is also counted in
		// ourTotalSprites.
		for (int i = 0; i < lairs.length; i++) {
			if (lairs[i].owner == side) {
				lairs[i].count++;
				if (side == 1) {
					levelbean.ourTotalSprites++;
				}
				showLair(i);
			}
		}
	}

	/** 敌人：最满的巢穴派一半去最弱的别家巢穴 */
	void enemySend() {
		// from is the enemy lair with the most units and to is the non-enemy lair (ours or
		// neutral) with the fewest, with the first one winning ties. At the start both neutral
		// lairs hold 3, so lairs[1] is the target.
		int from = -1, to = -1;
		for (int i = 0; i < lairs.length; i++) {
			if (lairs[i].owner == -1) {
				if (from < 0 || lairs[i].count > lairs[from].count) {
					from = i;
				}
			} else if (to < 0 || lairs[i].count < lairs[to].count) {
				to = i;
			}
		}
		// Nothing is sent when the enemy owns no lair or owns every lair.
		if (from >= 0 && to >= 0) {
			send(from, to, -1);
		}
	}

	/** 到达：己方加一，别方减一，减到零以下换主 */
	void arrive(SpriteBean s, int i) {
		Lair l = lairs[i];
		// A unit's flag is 1 or -1, so it never matches a neutral owner of 0.
		if (l.owner == s.getFlag()) {
			l.count++;
		} else if (--l.count < 0) {
			if (s.isUser()) {
				levelbean.zhanling_Lairs++;
			}
			// An enemy unit is the only kind that can reach this point for a lair we own, since
			// our units take the first branch there.
			if (l.owner == 1) {
				levelbean.lossLairs++;
			}
			// Ownership flips only when the count drops below zero. A neutral lair of 3 hit by 4
			// enemy units goes 2, 1, 0, -1, then becomes theirs with a count of 1.
			l.owner = s.getFlag();
			l.count = -l.count;
		}
		s.destry(this);
		units.remove(s);
		showLair(i);
	}

	void over(boolean win) {
		isStop = true;
		LevelStoreBean b = levelbean;
		b.time = (int) time;
		// 最好成绩
		int score = b.totalKills * 10 + b.zhanling_Lairs * 100;
		if (score > b.getScore()) {
			b.setScore(score);
		}
		if (win) {
			b.setIsWin(1);
			// Stars drop by one per full minute: under 60 s gives 5, 150 s gives 3, and 240 s or
			// more gives the floor of 1. As with the score, only a better value is stored.
			int xing = Math.max(1, 5 - b.time / 60);
			if (xing > b.getXing()) {
				b.setXing(xing);
			}
		} else if (b.getIsWin() != 1) {
			// A level that was ever won stays marked 1, because a loss writes -1 only when it was
			// not.
			b.setIsWin(-1);
		}
		gameOver(win);
	}
}
