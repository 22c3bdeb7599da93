/*
 * Scene made with the activity; its constructor ignores the activity and adds no children.
 */
package com.cysarix.hua.wormwar.scence;

import com.bralera.love.zhong.hua.wormwar.activity.WormWarActivity;
import com.wiyun.engine.nodes.Scene;

/** 帮助、统计、关于等界面的场景 */
public class OtherScence extends Scene {
	public OtherScence(WormWarActivity activity) {
	}
}
