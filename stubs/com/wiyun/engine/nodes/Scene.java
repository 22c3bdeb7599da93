/* Stand-in for the 2D engine's Scene (stubs/: the engine is not shipped here). */
package com.wiyun.engine.nodes;

public class Scene extends Node {
	public Scene() {
		width = Director.getInstance().getWindowSize().width;
		height = Director.getInstance().getWindowSize().height;
	}

	public static Scene make() {
		return new Scene();
	}
}
