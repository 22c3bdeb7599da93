package com.cysarix.hua.wormwar.mode;

/** 活动里留着的数据对象，目前没有成员 */
public class DataObject {
}
