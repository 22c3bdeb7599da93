/*
 * Level list scene whose one added behaviour is asking for confirmation when the back key is
 * pressed.
 */
package com.cysarix.hua.wormwar.scence;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.bralera.love.zhong.hua.wormwar.activity.WormWarActivity;
import com.wiyun.engine.library.R;
import com.wiyun.engine.nodes.Scene;

/** 关卡列表场景：返回键询问是否退出游戏 */
public class ListScence extends Scene {
	WormWarActivity activity;

	public ListScence(WormWarActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean wyKeyDown(KeyEvent event) {
		// Other keys return false, so they pass on to normal handling.
		if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
			return false;
		}
		// Only OK posts message 10; cancel just closes the dialog. Returning true stops the back
		// key's default action.
		new AlertDialog.Builder(activity)
				.setTitle(activity.getString(R.string.game_dialog_title))
				.setMessage(activity.getString(R.string.game_dialog_content))
				.setPositiveButton(activity.getString(R.string.game_dialog_ok),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								activity.han.sendEmptyMessage(10);
							}
						})
				.setNegativeButton(activity.getString(R.string.game_dialog_cancel), null)
				.show();
		return true;
	}
}
