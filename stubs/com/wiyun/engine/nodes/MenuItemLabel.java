/* Stand-in for the 2D engine's MenuItemLabel (stubs/: the engine is not shipped here; the font name is not used). */
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.utils.TargetSelector;

public class MenuItemLabel extends MenuItem {
	private Label label;

	public static MenuItemLabel make(String text, String fontName, float fontSize, Object target, String selector) {
		MenuItemLabel m = new MenuItemLabel();
		m.label = Label.make(text, fontSize);
		m.addChild(m.label);
		m.width = m.label.getWidth();
		m.height = m.label.getHeight();
		m.selector = new TargetSelector(target, selector, null);
		return m;
	}

	@Override
	public void setColor(WYColor3B color) {
		super.setColor(color);
		label.setColor(color);
	}
}
