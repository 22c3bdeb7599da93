/*
 * Draws a round on top of the rules in GameLayer: a background for the level, a tinted sprite and
 * a count label for each lair, and pause, crazy and music buttons down the right edge. GameLayer
 * changes lair state and then calls showLair and gameOver back here. Touches are converted to GL
 * coordinates and handed to touchLair. Buttons reach the activity only by posting numbered
 * messages to its han handler. After a pause, tick stays frozen until the activity calls
 * updateIsOk.
 */
package com.cysarix.hua.wormwar.layer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Message;
import android.view.MotionEvent;

import com.bralera.love.zhong.hua.wormwar.activity.WapActivity;
import com.bralera.love.zhong.hua.wormwar.activity.WormWarActivity;
import com.wiyun.engine.library.R;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.TargetSelector;
import com.cysarix.hua.wormwar.mode.LevelStoreBean;

/**
 * 游戏画面：背景、巢穴和数量、暂停、疯狂、音乐按钮，向 activity 发消息
 */
public class ChildGameLayer extends GameLayer {
	/**
	 * There is one background per level, indexed by level - 1, so the level must be 1 to 13; any
	 * other value throws ArrayIndexOutOfBoundsException in the constructor.
	 */
	static final int[] BG = { R.drawable.image1, R.drawable.image2, R.drawable.image3,
			R.drawable.image4, R.drawable.image5, R.drawable.image6, R.drawable.image7,
			R.drawable.image8, R.drawable.image9, R.drawable.image10, R.drawable.image11,
			R.drawable.image12, R.drawable.image13 };
	WormWarActivity activity;
	Sprite[] lairSprites;
	Label[] lairLabels;
	Label fengLabel;
	Button musicOn, musicOff;

	public ChildGameLayer(LevelStoreBean bean, WormWarActivity activity) {
		super(bean);
		this.activity = activity;
		WYSize size = Director.getInstance().getWindowSize();
		Sprite spbg = Sprite.make(Texture2D.makeJPG(BG[bean.level - 1]));
		// Separate x and y scales stretch the image to fill the window exactly, ignoring its
		// aspect ratio.
		spbg.setScale(size.width / spbg.getWidth(), size.height / spbg.getHeight());
		spbg.setPosition(size.width / 2, size.height / 2);
		this.addChild(spbg);
		// 巢穴，旁边是数量
		lairSprites = new Sprite[lairs.length];
		lairLabels = new Label[lairs.length];
		// Both arrays must be filled before showLair runs, because showLair reads them;
		// GameLayer's constructor does not call it, so the first call is the one at the end of
		// this loop.
		for (int i = 0; i < lairs.length; i++) {
			lairSprites[i] = Sprite.make(R.drawable.wu);
			// Scales the lair image to 1.2 meters wide; OMeter2Pix is a tenth of the window
			// height, so a 480-pixel-high window gives 57.6 pixels.
			lairSprites[i].setScale(OMeter2Pix * 1.2f / lairSprites[i].getWidth());
			lairSprites[i].setPosition(lairs[i].x, lairs[i].y);
			this.addChild(lairSprites[i]);
			lairLabels[i] = Label.make("", 20f);
			// The count sits one meter (OMeter2Pix pixels) to the right of the lair's center.
			lairLabels[i].setPosition(lairs[i].x + OMeter2Pix, lairs[i].y);
			this.addChild(lairLabels[i]);
			showLair(i);
		}
		// 右上角：暂停、疯狂、音乐
		Button pause = Button.make(R.drawable.pausebutton, R.drawable.pausebutton,
				R.drawable.pausebutton, R.drawable.pausebutton,
				new TargetSelector(this, "clicked(int)", new Object[] { 0 }));
		// The selector above calls clicked(int) by its text signature with the argument 0;
		// renaming clicked or changing its parameter silently breaks all four buttons.
		pause.setPosition(size.width - 30, size.height - 30);
		this.addChild(pause);
		Button feng = Button.make(R.drawable.feng, R.drawable.feng, R.drawable.feng, R.drawable.feng,
				new TargetSelector(this, "clicked(int)", new Object[] { 1 }));
		feng.setPosition(size.width - 30, size.height - 90);
		this.addChild(feng);
		fengLabel = Label.make("", 20f);
		fengLabel.setColor(new WYColor3B(255, 255, 0));
		fengLabel.setPosition(size.width - 70, size.height - 90);
		this.addChild(fengLabel);
		// The label was made empty, so it is filled with the current count right away.
		updateFeng();
		musicOn = Button.make(R.drawable.yinyue_clicked, R.drawable.yinyue_clicked,
				R.drawable.yinyue_clicked, R.drawable.yinyue_clicked,
				new TargetSelector(this, "clicked(int)", new Object[] { 2 }));
		musicOff = Button.make(R.drawable.yinyue_unclicked, R.drawable.yinyue_unclicked,
				R.drawable.yinyue_unclicked, R.drawable.yinyue_unclicked,
				new TargetSelector(this, "clicked(int)", new Object[] { 3 }));
		// Both music buttons share one spot, and exactly one of them is visible, chosen by whether
		// background music is already playing; clicked swaps them.
		musicOn.setPosition(size.width - 30, size.height - 150);
		musicOff.setPosition(size.width - 30, size.height - 150);
		musicOn.setVisible(AudioManager.isBackgroundPlaying());
		musicOff.setVisible(!AudioManager.isBackgroundPlaying());
		this.addChild(musicOn);
		this.addChild(musicOff);
		// Without this, wyTouchesBegan receives no touches.
		setTouchEnabled(true);
	}

	/**
	 * Refreshes lair i's label with its count and tints its sprite: green for owner 1, red for -1,
	 * and grey for any other value such as 0.
	 */
	@Override
	protected void showLair(int i) {
		lairLabels[i].setText(String.valueOf(lairs[i].count));
		if (lairs[i].owner == 1) {
			lairSprites[i].setColor(new WYColor3B(0, 255, 0));
		} else if (lairs[i].owner == -1) {
			lairSprites[i].setColor(new WYColor3B(255, 0, 0));
		} else {
			lairSprites[i].setColor(new WYColor3B(128, 128, 128));
		}
	}

	/**
	 * Posts message 2 on a win or 3 on a loss, with the level number in arg1; levelbean already
	 * holds the final figures because over fills it before calling here.
	 */
	@Override
	protected void gameOver(boolean win) {
		Message msg = new Message();
		msg.what = win ? 2 : 3;
		msg.arg1 = levelbean.level;
		activity.han.sendMessage(msg);
	}

	/**
	 * While the game is paused or over, touches are still consumed (true) but ignored. Otherwise
	 * the Android point, whose y grows downward, is converted to the GL coordinates that lair
	 * positions use.
	 */
	@Override
	public boolean wyTouchesBegan(MotionEvent e) {
		if (isStop) {
			return true;
		}
		WYPoint p = Director.getInstance().convertToGL(e.getX(), e.getY());
		touchLair(p.x, p.y);
		return true;
	}

	/**
	 * @param which 0 暂停, 1 疯狂, 2 关音乐, 3 开音乐
	 */
	public void clicked(int which) {
		// Pausing only acts while running: it sets isStop so tick stops advancing, then posts
		// message 4 with the activity's static level. Play resumes only when updateIsOk clears the
		// flag.
		if (which == 0 && !isStop) {
			isStop = true;
			Message msg = new Message();
			msg.what = 4;
			msg.arg1 = WormWarActivity.level;
			activity.han.sendMessage(msg);
		} else if (which == 1 && !isStop) {
			// Each use spends one stored power and sets crazy to 10 seconds. During that time tick
			// breeds our lairs twice as fast and doubles our units' attack. Using it again while
			// it is active resets the timer to 10 rather than adding to it.
			if (WapActivity.fengnum > 0) {
				WapActivity.fengnum--;
				crazy = 10;
				updateFeng();
			} else {
				// With no power left, a dialog appears; only its OK button posts message 20, and
				// cancel just closes the dialog.
				new AlertDialog.Builder(activity)
						.setTitle(activity.getString(R.string.dialog_feng_title))
						.setMessage(activity.getString(R.string.dialog_feng_content))
						.setPositiveButton(activity.getString(R.string.dialog_ok),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int w) {
										activity.han.sendEmptyMessage(20);
									}
								})
						.setNegativeButton(activity.getString(R.string.dialog_canel), null)
						.show();
			}
		} else if (which == 2) {
			// The music buttons work even while paused. The button shown while music plays sends
			// 16 and swaps to the other one, which sends 17.
			activity.han.sendEmptyMessage(16);
			musicOn.setVisible(false);
			musicOff.setVisible(true);
		} else if (which == 3) {
			activity.han.sendEmptyMessage(17);
			musicOn.setVisible(true);
			musicOff.setVisible(false);
		}
	}

	/** 暂停后继续 */
	public void updateIsOk() {
		// Clearing isStop lets tick resume with the next frame's dt; time spent paused is never
		// added to the round.
		isStop = false;
	}

	/** 刷新疯狂次数 */
	public void updateFeng() {
		// Reads the shared static count, so this must be called again whenever WapActivity.fengnum
		// changes outside this class.
		fengLabel.setText(String.valueOf(WapActivity.fengnum));
	}
}
