/* Stand-in for the 2D engine's Label (stubs/: the engine is not shipped here; its size is measured with Paint). */
package com.wiyun.engine.nodes;

import android.graphics.Paint;

public class Label extends Node {
	private String text;
	private float fontSize;

	public static Label make(String text) {
		return make(text, 24f);
	}

	public static Label make(String text, float fontSize) {
		Label l = new Label();
		l.text = text;
		l.setFontSize(fontSize);
		return l;
	}

	public void setText(String text) {
		this.text = text;
		measure();
	}

	public String getText() {
		return text;
	}

	public void setFontSize(float fontSize) {
		this.fontSize = fontSize;
		measure();
	}

	private void measure() {
		Paint p = new Paint();
		p.setTextSize(fontSize);
		width = p.measureText(text);
		height = fontSize;
	}
}
