/*
 * Builds an about screen as a layer that fills the window. It stretches a background to the
 * window, puts a title near the top, a green body text in the centre and a yellow back menu near
 * the bottom. Choosing back posts code 7 through the activity's han.
 */
package com.cysarix.hua.wormwar.layer;

import com.bralera.love.zhong.hua.wormwar.activity.WormWarActivity;
import com.wiyun.engine.library.R;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Menu;
import com.wiyun.engine.nodes.MenuItemLabel;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYSize;

public class AboutOur extends Layer {
    WormWarActivity activity;
    WYSize size;

    public AboutOur(WormWarActivity activity) {
        this.activity = activity;
        this.size = Director.getInstance().getWindowSize();
        Sprite spbg = Sprite.make(Texture2D.makeJPG(R.drawable.imageotherbg));
        // Each axis is scaled on its own so the image fills the window exactly. For example, a
        // 480-wide window over a 240-wide texture gives an x scale of 2, so the aspect ratio may
        // change.
        spbg.setScale(this.size.width / spbg.getWidth(), this.size.height / spbg.getHeight());
        spbg.setPosition(this.size.width / 2.0f, this.size.height / 2.0f);
        addChild(spbg);
        Label titleLabel = Label.make(activity.getString(R.string.about_title), 30.0f);
        // Sits one label height below the top edge, so the title stays on screen at any window
        // size.
        titleLabel.setPosition(this.size.width / 2.0f, this.size.height - titleLabel.getHeight());
        addChild(titleLabel);
        Label contentLabel = Label.make(activity.getString(R.string.about_us), 24.0f);
        contentLabel.setPosition(this.size.width / 2.0f, this.size.height / 2.0f);
        contentLabel.setColor(new WYColor3B(0, 128, 0));
        addChild(contentLabel);
        // "back" is invoked by name when the item is selected
        MenuItemLabel backItem = MenuItemLabel.make(activity.getString(R.string.tongji_back), "DroidSans", 28.0f, this, "back");
        backItem.setColor(new WYColor3B(255, 255, 0));
        Menu menu = Menu.make(backItem);
        // Lifts the menu one item height above the bottom edge.
        menu.setPosition(this.size.width / 2.0f, backItem.getHeight());
        addChild(menu);
    }

    public void back() {
        // The layer does not remove itself here. It only sends empty message 7.
        this.activity.han.sendEmptyMessage(7);
    }
}
