/* Stand-in for the 2D engine's Texture2D (stubs/: nothing is uploaded; its size is the decoded drawable's). */
package com.wiyun.engine.opengl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.wiyun.engine.nodes.Director;

public class Texture2D {
	private int resId;
	private float width, height;

	public static Texture2D makePNG(int resId) {
		Texture2D t = new Texture2D();
		t.resId = resId;
		Bitmap b = BitmapFactory.decodeResource(Director.getInstance().getContext().getResources(), resId);
		t.width = b.getWidth();
		t.height = b.getHeight();
		return t;
	}

	public static Texture2D makeJPG(int resId) {
		return makePNG(resId);
	}

	public int getResId() {
		return resId;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
