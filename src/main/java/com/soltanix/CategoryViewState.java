/*
 * Names the explorer's category screens, including the missing SD card screen, plus Invalid.
 */
package com.soltanix;

/**
 一些选项卡，包括：主页，收藏，文件，还有没有SDCARD的提示界面。
 */
public enum CategoryViewState {
  /**
   * Declaration order fixes each constant's ordinal() and values() position.
   */
  Home, 		//主页
  Favorite, 	//收藏
  Category, 	//文件
  NoSD, 		//SD卡不可用
  Invalid;		//无效
}
