/*
 * Stand-in for the 2D engine's Director (stubs/: the engine is not shipped here; nothing is drawn).
 * It keeps the scene stack, ticks the running scene's actions and timers about 60 times a second
 * on the main Looper while running, and hands the surface's touches and keys to the scene.
 */
package com.wiyun.engine.nodes;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;
import java.util.List;

public class Director {
	public interface IDirectorLifecycleListener {
		void onDirectorPaused();

		void onDirectorResumed();

		void onDirectorEnded();

		void onDirectorScreenCaptured(String capturedFile);

		void onSurfaceCreated();

		void onSurfaceChanged(int width, int height);

		void onSurfaceDestroyed();
	}

	private static final Director instance = new Director();
	private final ArrayList<Scene> scenes = new ArrayList<Scene>();
	private final ArrayList<IDirectorLifecycleListener> listeners = new ArrayList<IDirectorLifecycleListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Context context;
	private WYSize windowSize = WYSize.make(0, 0);
	private boolean ticking;
	private long lastTick;
	private Node touched;

	private final Runnable frame = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			Scene s = getRunningScene();
			if (s != null) {
				List<Node> nodes = new ArrayList<Node>();
				s.collect(nodes, false);
				for (Node n : nodes) {
					n.tick((now - lastTick) / 1000f);
				}
			}
			lastTick = now;
			handler.postDelayed(this, 16);
		}
	};

	public static Director getInstance() {
		return instance;
	}

	public Context getContext() {
		return context;
	}

	public WYSize getWindowSize() {
		return windowSize;
	}

	public WYPoint convertToGL(float x, float y) {
		return WYPoint.make(x, windowSize.height - y);
	}

	public void addLifecycleListener(IDirectorLifecycleListener l) {
		listeners.add(l);
	}

	public Scene getRunningScene() {
		return scenes.isEmpty() ? null : scenes.get(scenes.size() - 1);
	}

	public void runWithScene(Scene scene) {
		scenes.clear();
		pushScene(scene);
		resume();
	}

	public void replaceScene(Scene scene) {
		if (!scenes.isEmpty()) {
			scenes.remove(scenes.size() - 1);
		}
		pushScene(scene);
	}

	public void pushScene(Scene scene) {
		scenes.add(scene);
		log();
	}

	public void popScene() {
		scenes.remove(scenes.size() - 1);
		log();
	}

	/** One line for each scene that comes to run. */
	private void log() {
		Scene scene = getRunningScene();
		List<String> layers = new ArrayList<String>();
		for (Node n : scene.children) {
			layers.add(n.getClass().getSimpleName());
		}
		Log.i("Director", "scene " + scene.getClass().getSimpleName() + " " + layers);
	}

	public void pause() {
		stopTicking();
		for (IDirectorLifecycleListener l : new ArrayList<IDirectorLifecycleListener>(listeners)) {
			l.onDirectorPaused();
		}
	}

	public void resume() {
		if (!ticking) {
			ticking = true;
			lastTick = SystemClock.uptimeMillis();
			handler.postDelayed(frame, 16);
		}
		for (IDirectorLifecycleListener l : new ArrayList<IDirectorLifecycleListener>(listeners)) {
			l.onDirectorResumed();
		}
	}

	public void end() {
		stopTicking();
		scenes.clear();
		for (IDirectorLifecycleListener l : new ArrayList<IDirectorLifecycleListener>(listeners)) {
			l.onDirectorEnded();
		}
	}

	private void stopTicking() {
		ticking = false;
		handler.removeCallbacks(frame);
	}

	public void surfaceCreated(Context context) {
		this.context = context;
	}

	public void surfaceChanged(int width, int height, boolean first) {
		windowSize = WYSize.make(width, height);
		for (IDirectorLifecycleListener l : new ArrayList<IDirectorLifecycleListener>(listeners)) {
			if (first) {
				l.onSurfaceCreated();
			}
			l.onSurfaceChanged(width, height);
		}
	}

	/** The surface is gone: its listeners hear it last. */
	public void surfaceDestroyed() {
		for (IDirectorLifecycleListener l : new ArrayList<IDirectorLifecycleListener>(listeners)) {
			l.onSurfaceDestroyed();
		}
		listeners.clear();
	}

	/** A tap fires the front-most button or menu item under it; other touches go to touch-enabled nodes. */
	public boolean touch(MotionEvent event) {
		Scene s = getRunningScene();
		if (s == null) {
			return false;
		}
		WYPoint p = convertToGL(event.getX(), event.getY());
		List<Node> nodes = new ArrayList<Node>();
		s.collect(nodes, true);
		int action = event.getActionMasked();
		for (int i = nodes.size() - 1; i >= 0; i--) {
			Node n = nodes.get(i);
			if (n.clickSelector() != null && n.hit(p.x, p.y)) {
				if (action == MotionEvent.ACTION_DOWN) {
					touched = n;
				} else if (action == MotionEvent.ACTION_UP && touched == n) {
					touched = null;
					TargetSelector t = n.clickSelector();
					t.invoke();
				}
				return true;
			}
		}
		// Only the down event reaches touch-enabled nodes in this stub, and it goes no further
		// than the first node that returns true from wyTouchesBegan. Moves and lifts that no
		// button or menu item takes are dropped here, while the engine also hands moves and ends
		// to the layer that took the touch.
		if (action != MotionEvent.ACTION_DOWN) {
			return false;
		}
		for (int i = nodes.size() - 1; i >= 0; i--) {
			if (nodes.get(i).isTouchEnabled() && nodes.get(i).wyTouchesBegan(event)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Only key-down events reach the scene in this stub. Key-up events are never forwarded, unlike
	 * the engine, which also passes key releases to the running scene.
	 */
	public boolean key(KeyEvent event) {
		Scene s = getRunningScene();
		return s != null && s.wyKeyDown(event);
	}
}
