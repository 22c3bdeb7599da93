/*
 * Per-level record. The result, stars and best score persist across rounds, while the public round
 * fields are reset and refilled by GameLayer each round; everything except level starts at zero.
 */
package com.cysarix.hua.wormwar.mode;

import java.io.Serializable;

/** 一关的存档：结果、星级、最好成绩和最近一局的数据 */
public class LevelStoreBean implements Serializable {
	/**
	 * A fixed ID lets saved copies still deserialize as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	public int level;
	private int isWin; // 1 赢过, -1 输过, 0 没打过
	private int previson; // 1: 前一关已打过，本关可选
	private int xing;
	private int score;
	public int time; // 最近一局的秒数
	public int totalKills;
	public int ourTotalSprites;
	public int spawnTotal;
	public int zhanling_Lairs;
	public int lossLairs;

	public LevelStoreBean(int level) {
		this.level = level;
	}

	public int getIsWin() {
		return isWin;
	}

	public void setIsWin(int isWin) {
		this.isWin = isWin;
	}

	public int getPrevison() {
		return previson;
	}

	public void setPrevison(int previson) {
		this.previson = previson;
	}

	public int getXing() {
		return xing;
	}

	public void setXing(int xing) {
		this.xing = xing;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}
}
