package com.cysarix.hua.wormwar;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.bralera.love.zhong.hua.wormwar.activity.WapActivity;
import com.bralera.love.zhong.hua.wormwar.activity.WormWarActivity;
import com.wiyun.engine.library.R;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYPoint;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Launches the app under Robolectric and plays it by touches on its surface view and keys. */
@RunWith(RobolectricTestRunner.class)
public abstract class WormWarTestBase {
	protected ActivityController<WormWarActivity> controller;
	protected WormWarActivity activity;
	/** The threads that were running before the app started. */
	private Set<Thread> before;

	@Before
	public void freshStatics() {
		ShadowLog.stream = System.out;
		WormWarActivity.levelList = null;
		WormWarActivity.zhifubaoList = null;
		WapActivity.fengnum = 3;
	}

	@After
	public void close() throws InterruptedException {
		answers();
		if (controller != null && !activity.isDestroyed()) {
			controller.pause().stop().destroy();
		}
	}

	/** Starts the app and waits out the splash. */
	protected WormWarActivity launch() {
		if (before == null) {
			before = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
		}
		controller = Robolectric.buildActivity(WormWarActivity.class).setup();
		activity = controller.get();
		idle(6);
		return activity;
	}

	/** Closes the app the way the system does (the surface goes) and starts it again. */
	protected WormWarActivity relaunch() {
		controller.pause().stop().destroy();
		WormWarActivity.levelList = null;
		return launch();
	}

	protected void idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/**
	 * Waits until every plain thread that the app started (the sponsor list's fetch, the payment)
	 * has ended, and runs what it posted, until none is left. Pools (AsyncTask #n) stay.
	 */
	protected void answers() throws InterruptedException {
		for (boolean any = before != null; any; idle(0)) {
			any = false;
			for (Thread t : Thread.getAllStackTraces().keySet()) {
				if (!before.contains(t) && t.getName().startsWith("Thread-")) {
					t.join();
					any = true;
				}
			}
		}
	}

	protected Node scene() {
		return Director.getInstance().getRunningScene();
	}

	/** The visible nodes of the running scene, back to front. */
	protected List<Node> nodes() {
		List<Node> out = new ArrayList<Node>();
		add(scene(), out);
		return out;
	}

	private void add(Node n, List<Node> out) {
		if (n.isVisible()) {
			out.add(n);
			for (Node c : n.getChildren()) {
				add(c, out);
			}
		}
	}

	@SuppressWarnings("unchecked")
	protected <T extends Node> List<T> all(Class<T> type) {
		List<T> out = new ArrayList<T>();
		for (Node n : nodes()) {
			if (type.isInstance(n)) {
				out.add((T) n);
			}
		}
		return out;
	}

	protected <T extends Node> T layer(Class<T> type) {
		List<T> found = all(type);
		return found.isEmpty() ? null : found.get(0);
	}

	protected List<String> texts() {
		List<String> out = new ArrayList<String>();
		for (Label l : all(Label.class)) {
			out.add(l.getText());
		}
		return out;
	}

	protected Label label(String text) {
		for (Label l : all(Label.class)) {
			if (l.getText().equals(text)) {
				return l;
			}
		}
		throw new AssertionError("no label " + text + " in " + texts());
	}

	/** The visible buttons that show the given drawable. */
	protected List<Button> buttons(int drawable) {
		List<Button> out = new ArrayList<Button>();
		for (Button b : all(Button.class)) {
			if (b.getTexture().getResId() == drawable) {
				out.add(b);
			}
		}
		return out;
	}

	/** A bottom button of the level list, by the tag that it sends to xingClicked. */
	protected Button listButton(int tag) {
		for (Button b : buttons(R.drawable.list_ling2)) {
			if (b.getSelector().getArguments()[0].equals(tag)) {
				return b;
			}
		}
		return null;
	}

	protected String string(int id) {
		return activity.getString(id);
	}

	/** Taps the menu item that shows the given text. */
	protected void tap(String text) {
		tap(label(text));
	}

	protected void tap(Node n) {
		WYPoint p = n.convertToWorldSpace(0, 0);
		tapAt(p.x, p.y);
	}

	/** A finger down and up at a window point (origin bottom-left, as the engine counts). */
	protected void tapAt(float x, float y) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		float vy = Director.getInstance().getWindowSize().height - y;
		long t = SystemClock.uptimeMillis();
		content.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, vy, 0));
		content.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, vy, 0));
		idle(0);
	}

	protected void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(0);
	}
}
