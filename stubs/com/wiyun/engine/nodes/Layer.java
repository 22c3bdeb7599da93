/* Stand-in for the 2D engine's Layer (stubs/: the engine is not shipped here). */
package com.wiyun.engine.nodes;

public class Layer extends Node {
}
