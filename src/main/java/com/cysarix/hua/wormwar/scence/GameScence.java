/*
 * Scene made with the activity; its constructor ignores the activity and adds no children.
 */
package com.cysarix.hua.wormwar.scence;

import com.bralera.love.zhong.hua.wormwar.activity.WormWarActivity;
import com.wiyun.engine.nodes.Scene;

/** 游戏场景：游戏层、结束层和暂停层 */
public class GameScence extends Scene {
	public GameScence(WormWarActivity activity) {
	}
}
