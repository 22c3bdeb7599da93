/*
 * Stand-in for the 2D engine's Node (stubs/: the engine is not shipped here; nothing is drawn).
 * Positions are centres in pixels, origin bottom-left; a child's position is relative to its
 * parent's position, scaled by the parent's scale. getWidth/getHeight are the unscaled size.
 */
package com.wiyun.engine.nodes;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;
import java.util.List;

public class Node {
	Node parent;
	final ArrayList<Node> children = new ArrayList<Node>();
	private final ArrayList<Action> actions = new ArrayList<Action>();
	private final ArrayList<TargetSelector> timers = new ArrayList<TargetSelector>();
	private final ArrayList<float[]> timerClocks = new ArrayList<float[]>();
	protected float width, height;
	private float x, y, scaleX = 1, scaleY = 1;
	private boolean visible = true, touchEnabled;
	private int alpha = 255;
	private WYColor3B color = new WYColor3B(255, 255, 255);

	public void addChild(Node child) {
		child.parent = this;
		children.add(child);
	}

	public void removeChild(Node child, boolean cleanup) {
		children.remove(child);
		child.parent = null;
	}

	public List<Node> getChildren() {
		return children;
	}

	public Node autoRelease() {
		return this;
	}

	public Node autoRelease(boolean flag) {
		return this;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setPosition(WYPoint p) {
		setPosition(p.x, p.y);
	}

	public float getPositionX() {
		return x;
	}

	public float getPositionY() {
		return y;
	}

	public void setScale(float scale) {
		setScale(scale, scale);
	}

	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public void setScaleX(float scaleX) {
		this.scaleX = scaleX;
	}

	public void setScaleY(float scaleY) {
		this.scaleY = scaleY;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setColor(WYColor3B color) {
		this.color = color;
	}

	public WYColor3B getColor() {
		return color;
	}

	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	public void setTouchEnabled(boolean enabled) {
		touchEnabled = enabled;
	}

	public boolean isTouchEnabled() {
		return touchEnabled;
	}

	/** A touch-enabled node gets the touches that no button or menu item took. */
	public boolean wyTouchesBegan(MotionEvent event) {
		return false;
	}

	/** The running scene gets the key events. */
	public boolean wyKeyDown(KeyEvent event) {
		return false;
	}

	public void runAction(Action action) {
		actions.add(action);
		action.start(this);
	}

	/** Calls the selector every interval seconds (every frame for 0) while the node's scene runs. */
	public void schedule(TargetSelector selector, float interval) {
		timers.add(selector);
		timerClocks.add(new float[] { interval, 0 });
	}

	public void unscheduleAll() {
		timers.clear();
		timerClocks.clear();
	}

	/** The window point of a point given relative to this node's position. */
	public WYPoint convertToWorldSpace(float px, float py) {
		float wx = x + px * scaleX, wy = y + py * scaleY;
		for (Node p = parent; p != null; p = p.parent) {
			wx = p.x + wx * p.scaleX;
			wy = p.y + wy * p.scaleY;
		}
		return WYPoint.make(wx, wy);
	}

	boolean hit(float wx, float wy) {
		WYPoint c = convertToWorldSpace(0, 0);
		WYPoint e = convertToWorldSpace(width / 2, height / 2);
		return Math.abs(wx - c.x) <= Math.abs(e.x - c.x) && Math.abs(wy - c.y) <= Math.abs(e.y - c.y);
	}

	/** The selector that a touch on this node fires, or null. */
	TargetSelector clickSelector() {
		return null;
	}

	void tick(float delta) {
		for (Action a : new ArrayList<Action>(actions)) {
			a.step(delta);
			if (a.isDone()) {
				actions.remove(a);
			}
		}
		for (int i = 0; i < timers.size(); i++) {
			float[] clock = timerClocks.get(i);
			clock[1] += delta;
			if (clock[1] >= clock[0]) {
				TargetSelector t = timers.get(i);
				float elapsed = clock[1];
				clock[1] = 0;
				t.invoke(elapsed);
			}
		}
	}

	void collect(List<Node> out, boolean visibleOnly) {
		if (visibleOnly && !visible) {
			return;
		}
		out.add(this);
		for (Node c : new ArrayList<Node>(children)) {
			c.collect(out, visibleOnly);
		}
	}
}
