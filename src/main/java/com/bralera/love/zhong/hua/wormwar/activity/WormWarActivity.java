/*
 * Hosts the game engine's GL surface and acts as the central controller for the game's screens,
 * saved progress, ads, music and in-app payment. onCreate restores the level list and preferences,
 * creates an optional hidden banner, reads online config and starts looping music. The first
 * onSurfaceChanged shows a loading scene. From then on, layers drive navigation by posting
 * numbered messages to han, which swaps scenes, shows the pause and game-over overlays, toggles
 * music and starts the network fetch. mHandler receives payment results and credits the player
 * through addok. Progress is written back by saveData when the surface is destroyed.
 */
package com.bralera.love.zhong.hua.wormwar.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.opengl.WYGLSurfaceView;
import com.wiyun.engine.sound.AudioManager;
import com.cysarix.hua.wormwar.layer.AboutOur;
import com.cysarix.hua.wormwar.layer.ChildGameLayer;
import com.cysarix.hua.wormwar.layer.GameOVerlayer;
import com.cysarix.hua.wormwar.layer.GamePauseLayer;
import com.cysarix.hua.wormwar.layer.HelpLayer;
import com.cysarix.hua.wormwar.layer.ListLayer;
import com.cysarix.hua.wormwar.layer.LodingLayer;
import com.cysarix.hua.wormwar.layer.TongJiLayer;
import com.cysarix.hua.wormwar.layer.ZhifubaoLayer;
import com.cysarix.hua.wormwar.mode.DataObject;
import com.cysarix.hua.wormwar.mode.LevelStoreBean;
import com.cysarix.hua.wormwar.mode.Zhifubao;
import com.cysarix.hua.wormwar.scence.GameScence;
import com.cysarix.hua.wormwar.scence.ListScence;
import com.cysarix.hua.wormwar.scence.OtherScence;
import com.cysarix.hua.wormwar.zhifubao.BaseHelper;
import com.cysarix.hua.wormwar.zhifubao.PartnerConfig;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class WormWarActivity extends WapActivity 
		implements Director.IDirectorLifecycleListener{
	
	/**
	 * Static, so it outlives the activity instance. onCreate fills it with defaults only when
	 * getData left it null.
	 */
	public static ArrayList<LevelStoreBean> levelList;
	/**
	 * Filled on the GetZhifubao worker thread before message 23 is posted.
	 */
	public static ArrayList<Zhifubao> zhifubaoList;	
	protected WYGLSurfaceView mGLSurfaceView;
	protected ListScence mScene;
	/**
	 * Guards onSurfaceChanged, which can fire repeatedly, so that the loading scene is started
	 * only once.
	 */
	private boolean mStarted;
	public ChildGameLayer mChildGameLayer;
	private GamePauseLayer mGamePauseLayer;
	GameOVerlayer overlayer;
	DataObject mDataObject;
	public boolean isFist = false;
	AdView adview;
	LinearLayout layout; 
	
	/**
	 * Replaced in onCreate by the "points" online config parameter, falling back to "off" when
	 * that lookup returns null.
	 */
	public String ispoints = "off";
	
	/**
	 * Static level number set by message 1; startGame and restartGame use it as the index into
	 * levelList.
	 */
	public static int level = 1;
	
	// native libraries used by the engine and by getkey()
	static {
		System.loadLibrary("hello-jni");
		System.loadLibrary("wiskia");
		System.loadLibrary("xml2");
		System.loadLibrary("wiengine");
		System.loadLibrary("box2d");
		System.loadLibrary("wisound");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws, so both window
		// calls come first.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Runs before the null check below, so a saved list wins over the defaults. If the file is
		// missing, the preference reads in getData are skipped as well.
		getData();  //得到数据
		
		if (levelList == null){
				levelList = new ArrayList<LevelStoreBean>();
			// Builds 13 beans numbered 1 to 13.
			for (int i = 0; i < 13; i++) {
				levelList.add(new LevelStoreBean(i + 1));
			}
		}
		
		mGLSurfaceView = new WYGLSurfaceView(this, isTransparent());
		setContentView(mGLSurfaceView);
		initConfig();
		
		Director.getInstance().addLifecycleListener(this);
				// ishasAd comes from saved preferences. When it is false, adview stays null, and
				// every later ad toggle is guarded by a null check.
				if(ishasAd){
				AdSize adsize = AdSize.BANNER;
				adview = new AdView(this, adsize, "YOUR_ADMOB_PUBLISHER_ID");  // 设置 publisher id 
				addAd();
				AdRequest adrequest = new AdRequest();
				adview.loadAd(adrequest);  // 展示图片 广告
				// Loaded but hidden; startGame and restartGame reveal it for some levels.
				adview.setVisibility(View.GONE);
				}
				
			//友盟	
				UmengUpdateAgent.update(this);
				MobclickAgent.updateOnlineConfig(this);
				
				ispoints = MobclickAgent.getConfigParams(this, "points");
				if(ispoints==null)ispoints = "off";
				Log.i("bb", "points :"+ispoints);
				
				// The -1 argument makes the music loop; messages 16 and 17 stop and restart it.
				AudioManager.preloadBackgroundMusic(R.raw.sound,1);
				AudioManager.playBackgroundMusic(R.raw.sound,1,-1);
	}
	
	/**
	 * Expects getkey() to return four comma-separated fields, assigned in order. With fewer
	 * fields, the index exception is caught, and the fields already assigned keep their new
	 * values.
	 */
	public void initConfig(){
		try{
		String key=getkey();
    	String[] st = key.split(",");
        PartnerConfig.PARTNER = new String(st[0]);
        PartnerConfig.SELLER = new String(st[1]);
        PartnerConfig.RSA_PRIVATE = new String(st[2]);
        PartnerConfig.RSA_ALIPAY_PUBLIC = new String(st[3]);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Wraps the banner in a LinearLayout, laid bottom-centre over the GL view. The layout is kept
	 * so that addok can detach the banner later.
	 */
	public void addAd(){
		  FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
		        FrameLayout.LayoutParams.MATCH_PARENT,
		        FrameLayout.LayoutParams.WRAP_CONTENT);
		    params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		    layout = new LinearLayout(this);
		    LinearLayout.LayoutParams pa = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
		    layout.addView(adview, pa);
		    addContentView(layout, params);
	}
		
	
	/**
	 * Builds a fresh menu scene; messages 7, 14 and 15 use it to return to the menu.
	 */
	protected void createScene() {
		mScene = new ListScence(this);
        mScene.addChild(createLayer());
        mScene.autoRelease(true);
	}
	
	protected Layer createLayer() {
        return new ListLayer(this);
    }
	
	protected boolean isTransparent() {
		return false;
	}
	
	/**
	 * Returning null means onSurfaceCreated never shows its error dialog.
	 */
	protected String checkPrecondition() {
		return null;
	}

	@Override
	protected void onPause() {
		// The director is paused before, and resumed after, the matching super call, keeping the
		// engine in step with the activity lifecycle.
		Director.getInstance().pause();
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		Director.getInstance().resume();
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onDestroy() {
		// Ends the engine when the activity goes away; message 10 reaches this through finish().
		Director.getInstance().end();
		super.onDestroy();
	}

	@Override
	public void onDirectorPaused() {
	}

	@Override
	public void onDirectorResumed() {
	}

	@Override
	public void onDirectorEnded() {
	}

	@Override
	public void onDirectorScreenCaptured(String capturedFile) {
	}

	/**
	 * Only the first call starts the loading scene and posts message 12 to keep the banner hidden;
	 * later size changes do nothing.
	 */
	@Override
	public void onSurfaceChanged(int width, int height) {
		
		if (!mStarted) {
			mStarted = true;
			Scene sw = Scene.make();
			sw.addChild(new LodingLayer(this));
			Director.getInstance().runWithScene(sw);
			
			 han.sendEmptyMessage(12);

		}
		
	}
	
	/**
	 * Started by message 22 on a new thread. It reads the whole response in 5 KB chunks, parses it
	 * with ZhifubaoLayer.getdata2, and reports back through han: 23 on success, 21 on any
	 * exception, including parse errors.
	 */
	private class GetZhifubao implements Runnable {

		@Override
		public void run() {
			try {
				
				Log.i("bt", "start");
				URL url = new URL("http://worm-rank.example/RankUpdate2.php?name=zhifubao");
				URLConnection mUrlConnection = url.openConnection();
				InputStream in = mUrlConnection.getInputStream();				
				byte[] b = new byte[1024 * 5];
				int len;
				String st = "";
				try {
					while ((len = in.read(b)) != -1) {
						st+=new String(b, 0, len);
					}
				} finally {
					in.close();
				}
				Log.i("tt", "ok");
				
				zhifubaoList =	ZhifubaoLayer.getdata2(st);
				Log.i("bt", ">>:"+st);
				// han was created on the main thread, so the layer update in case 23 runs there
				// rather than on this worker thread.
				han.sendEmptyMessage(23);

			} catch (Exception e) {
				e.printStackTrace();
				// 连接服务器失败
				han.sendEmptyMessage(21);
			}
			
		}
		
	}
	
	

	/**
	 * Message dispatcher for the layers. arg1 carries a level number for codes 1 to 4 and 6.
	 */
	public Handler han = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1: 	
				level = msg.arg1;
				startGame(level);
				break;
			case 2:
			case 3:
				if(overlayer != null){
				overlayer.setVisible(true);
				// arg1 is a 1-based level number, so level 3 reads index 2.
				overlayer.updateShuju(levelList.get(msg.arg1 - 1));
				}
				break;
			case 4: //显示
				Log.i("bb", "game pause!!");
				// Cases 4 and 5 use the pause layer and game layer created by startGame or
				// restartGame, so they are only valid while a game scene is shown.
				mGamePauseLayer.setVisible(true);
				mGamePauseLayer.setlevel(msg.arg1);
				break;
			case 5: //取消
				mChildGameLayer.updateIsOk();
				mGamePauseLayer.setVisible(false);
				break;
			case 6:  //从暂停中 重新开始
				restartGame(msg.arg1);
				break;
				
			case 7: //游戏结束
				// Cases 7, 14 and 15 share this return-to-menu path; case 15 also refreshes the
				// points display.
				createScene();
				Director.getInstance().replaceScene(mScene);
				if (adview != null) {
					adview.setVisibility(View.GONE);		
				}
				break;
			case 8: //游戏暂停
				// resumeGame resets levelList in memory to 13 fresh beans before showing the menu.
				resumeGame();
				break;
			case 9: //进入统计layer
				 // Cases 9, 11 and 13 follow the same pattern: one layer in an OtherScence,
				 // replace the running scene, hide the banner.
				 OtherScence  tong =  new OtherScence(WormWarActivity.this);
				 tong.addChild(new TongJiLayer(WormWarActivity.this));	
				 tong.autoRelease();
		         Director.getInstance().replaceScene(tong);
		         if (adview != null) {
						adview.setVisibility(View.GONE);		
					}
				break;
			case 10: //关闭游戏
				finish();
				break;
				
			case 11://进入帮助layer
				 OtherScence  help =  new OtherScence(WormWarActivity.this);
				 help.addChild(new HelpLayer(WormWarActivity.this));	
				 help.autoRelease();
		         Director.getInstance().replaceScene(help);
		         if (adview != null) {
						adview.setVisibility(View.GONE);		
					}
				break;
			case 12: //隐藏广告
				if (adview != null ) {
					adview.setVisibility(View.GONE);
				}
				break;
			case 13:   //进入关于我们层
				 OtherScence  about =  new OtherScence(WormWarActivity.this);
				 about.addChild(new AboutOur(WormWarActivity.this));	
				 about.autoRelease();
		         Director.getInstance().replaceScene(about);
		         if (adview != null) {
						adview.setVisibility(View.GONE);		
					}
				break;
			case 14:
				//从暂停 中 回到主菜单中
				createScene();
				Director.getInstance().replaceScene(mScene);
				if (adview != null) {
					adview.setVisibility(View.GONE);
				}
		        break;
			case 15:   //主菜单重新显示
				createScene();
				Director.getInstance().replaceScene(mScene);
		        if (adview != null) {
						adview.setVisibility(View.GONE);		
					}
		        showMyPoints();
		        break;
			case 16:  // 停止播放音乐
				// Each guard checks the playing state first, so repeated messages neither restart
				// nor re-stop the music.
				if(AudioManager.isBackgroundPlaying()){
					AudioManager.stopBackgroundMusic();
				}
				break;
			case 17:  //播放音乐
				if(!AudioManager.isBackgroundPlaying()){
					AudioManager.playBackgroundMusic(R.raw.sound,1,-1);
				}
				break;
				//更新java层数据 
			case 18:
				showMyPoints(); 
				break;
			case 19:   //将java层的数据存入Cpoints
				getPoints();
				break;
			case 20: //支付宝充值
				zhifubaoLayer();
				break; 
			case 21:  //网络连接失败
				Toast.makeText(WormWarActivity.this, "连接网络失败", Toast.LENGTH_LONG).show();
				break;
			case 22:  //开启线程 获取数据
				// Each message 22 starts another fetch thread.
				new Thread(new GetZhifubao()).start();
				break;
				
			case 23: //获取网络数据后  主界面数据更新
				// zhifubaoLayer exists only after message 20, so data arriving earlier is dropped
				// here.
				if (zhifubaoLayer != null) {
					zhifubaoLayer.updateData();
				}
				break;
				
			}
		};
	};
	
	ZhifubaoLayer zhifubaoLayer;
	/**
	 * Pushes the payment scene on top of the current one instead of replacing it, and keeps the
	 * layer so that later messages can update it.
	 */
	public void zhifubaoLayer() {
		zhifubaoLayer = new ZhifubaoLayer(WormWarActivity.this);
		zhifubaoLayer.autoRelease();
		Scene sw = Scene.make();
		sw.autoRelease();
		sw.addChild(zhifubaoLayer);
		Director.getInstance().pushScene(sw);

	}

	@Override
	public void onSurfaceCreated() {
        // If checkPrecondition gives a non-empty message, a dialog is shown on the UI thread and
        // its OK button finishes the activity.
        String error = checkPrecondition();
        if (!TextUtils.isEmpty(error)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(WormWarActivity.this);
                    builder.setMessage(error)
                            .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .show();
                }
            });
        }		
	}
	
	/**
	 * Used by message 8. It rebuilds both the level list and the menu scene, then posts 19 to sync
	 * points.
	 */
	public void resumeGame(){
		
        levelList = new ArrayList<LevelStoreBean>();
		for (int i = 0; i < 13; i++) {
			levelList.add(new LevelStoreBean(i + 1));
		}
		
		mScene = new ListScence(this);
        mScene.addChild(createLayer());
        mScene.autoRelease(true);
        Director.getInstance().replaceScene(mScene);
        han.sendEmptyMessage(19);
        
	}
	
	/**
	 * The parameter only decides ad visibility; the level bean comes from the static level field.
	 */
	public void startGame(int levlel){
		GameScence mGameScence = new GameScence(this);
		mChildGameLayer = new ChildGameLayer(levelList.get(level), this);
		mGameScence.addChild(mChildGameLayer);
		overlayer = new GameOVerlayer(this);
		mGamePauseLayer = new GamePauseLayer(this);
		mGameScence.addChild(overlayer);
		mGameScence.addChild(mGamePauseLayer);
		// Both overlays start hidden; messages 2 and 3 reveal the game-over layer, and message 4
		// reveals the pause layer.
		overlayer.setVisible(false);         //设置不可见
		mGamePauseLayer.setVisible(false);	//设置不可见
		mGameScence.autoRelease();
		Director.getInstance().replaceScene(mGameScence);
		
		if (adview != null) {
			// The banner stays hidden for levels 0, 5, 6, 8, 10 and 12 and is shown for every
			// other level.
			if (levlel != 0 && levlel != 5 && levlel != 6 && levlel != 8 && levlel != 10 && levlel != 12) {				
				adview.setVisibility(View.VISIBLE);						
			}
		}
		han.sendEmptyMessage(19);
	}
	
	/**
	 * Same scene setup as startGame, but it does not post message 19.
	 */
	public void restartGame(int levlel){
        GameScence mGameScence = new GameScence(this);
        mChildGameLayer = new ChildGameLayer(levelList.get(level), this);
		mGameScence.addChild(mChildGameLayer);
		overlayer = new GameOVerlayer(this);
		mGamePauseLayer = new GamePauseLayer(this);
		mGameScence.addChild(overlayer);
		mGameScence.addChild(mGamePauseLayer);
		overlayer.setVisible(false);           
		mGamePauseLayer.setVisible(false);
		mGameScence.autoRelease();
		Director.getInstance().replaceScene(mGameScence);
		
		if (adview != null) {
			if (levlel != 0 && levlel != 5 && levlel != 6 && levlel != 8 && levlel != 10 && levlel != 12) {				
				adview.setVisibility(View.VISIBLE);			
			}
		}
	}

	@Override
	public void onSurfaceDestroyed() {
		// The surface going away is the point where progress and preferences are saved.
		saveData();
	}

	public static ArrayList<LevelStoreBean> getLevelList() {
		return levelList;
	}

	public static void setLevelList(ArrayList<LevelStoreBean> levelList) {
		WormWarActivity.levelList = levelList;
	}

	
	  /**
	   * Serializes levelList into a private file, which is recreated even when the list is null.
	   * The preferences are committed only if the file write did not throw.
	   */
	  public  void saveData(){	
		try (FileOutputStream out = openFileOutput("mydata.data", Activity.MODE_PRIVATE)) {
		    ObjectOutputStream ot = new ObjectOutputStream (out);	
		    if(levelList != null){
			ot.writeObject(levelList);
		    ot.flush ();
		    }
			ot.close();
			
			SharedPreferences user  = getSharedPreferences ("user_info", MODE_PRIVATE );  
			user.edit ().
			putInt("fengnum", fengnum).
			putBoolean("isfist", isFist).
			putBoolean("ishasAd", ishasAd).
			commit ();
		    
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	  }
	  
	  public  void getData(){
		try (FileInputStream in = openFileInput("mydata.data")) {
		    ObjectInputStream ot = new ObjectInputStream (in);
		    // The cast is unchecked. A missing file throws before this line, and the exception is
		    // caught below.
		    levelList = (ArrayList<LevelStoreBean>) ot.readObject ();
			ot.close();
			
			SharedPreferences user  = getSharedPreferences ("user_info", MODE_PRIVATE );		 
			fengnum = user.getInt("fengnum", 0);
			isFist = user.getBoolean("isfist", false);
			// A missing key means ads are enabled.
			ishasAd = user.getBoolean("ishasAd", true);
			
		    
		} catch (Exception e) {
			
			e.printStackTrace();
		}
	  }

	@Override
	public void getPoints() {
		super.getPoints();
	}

	@Override
	public void showMyPoints() {
		super.showMyPoints();
	}

	@Override
	public void updata() {
		Log.i("bb", "update"+fengnum);
		super.updata();
		 if(mChildGameLayer != null){
		  mChildGameLayer.updateFeng(); 
		 }
	}

	/**
	 * Amount used by addok. It starts as "10", matching the prefilled value in the message 11
	 * dialog.
	 */
	private String money = "10";
	
    /**
     * Handles the payment flow. For message 1, msg.obj holds the result string.
     */
    public Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			try {
				String strRet = (String) msg.obj;
				switch (msg.what) {
				case 1:
					//关闭loading
					zhifubaoLayer.destry();
					
					try{
					String tradeStatus = "resultStatus=";
		            // The status is taken between the "resultStatus=" prefix and ";memo=". For
		            // "resultStatus={9000};memo=x" this gives "{9000}", the only value treated as
		            // success. Missing markers lead to the error dialog, either through a failed
		            // match or through the caught exception.
		            int imemoStart = strRet.indexOf("resultStatus=");
		            imemoStart += tradeStatus.length();
		            int imemoEnd = strRet.indexOf(";memo=");
		            tradeStatus = strRet.substring(imemoStart, imemoEnd);
		            Log.i("tt", "code*************************:"+tradeStatus);
		            if(tradeStatus.equals("{9000}")){
	                	//支付成功
	            		BaseHelper.showDialog(WormWarActivity.this, getString(R.string.zhifubao_dialog_title),
	            				getString(R.string.zhifubao_dialog_ok),
	            						R.drawable.infoicon);
	            		addok();
		            } 
		            else{
		            	BaseHelper.showDialog(WormWarActivity.this, getString(R.string.zhifubao_dialog_title),
	            				getString(R.string.zhifubao_dialog_error),
	            						android.R.drawable.ic_dialog_alert);
		            }
					}catch(Exception e)
					{
						
						e.printStackTrace();
						BaseHelper.showDialog(WormWarActivity.this, getString(R.string.zhifubao_dialog_title),
								getString(R.string.zhifubao_dialog_error),
										android.R.drawable.ic_dialog_alert);
					}
					
					break;
				case 10:
					Toast.makeText(WormWarActivity.this, R.string.remote_call_failed, Toast.LENGTH_SHORT).show();
					break;
					
				case 11:			
					// Lets the player edit the amount. Confirming stores it in money and passes it
					// to the payment layer.
					final EditText edit = new EditText(WormWarActivity.this);
					edit.setText("10");
					new AlertDialog.Builder(WormWarActivity.this).
					setTitle("请输入数字").
					setIcon(android.R.drawable.ic_dialog_info).
					setView(edit).
					setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							money = edit.getText().toString();
							if (zhifubaoLayer != null) {
								try {
									zhifubaoLayer.back(money);
								} catch (Exception e) {
									Toast.makeText(WormWarActivity.this, "请检查网络连接", Toast.LENGTH_LONG).show();
								}
							}
						}
					})
					.setNegativeButton("取消", null)
					.show();
					
					break;
				default:
					break;
				}
				super.handleMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	
	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}
	boolean ishasAd = true;
	
	/**
	 * Credits fengnum by amount tier and turns off ads. For example, "3" adds 10 and "7" adds 20,
	 * while amounts below 1 add nothing. Text that does not parse is caught, so no credit is
	 * given, but the block after the try still runs.
	 */
	public void addok(){
		try{
		double f = Double.parseDouble(money);
		if(f >= 1 && f < 5){
	         		fengnum += 10;	
	         	ishasAd = false;
	         	han.sendEmptyMessage(22);
			if (adview != null) {
				adview.setVisibility(View.GONE);
				// Detaches the banner from the kept layout and nulls adview, so every later ad
				// toggle is skipped.
				layout.removeAllViews();
				adview = null;
			}
		}else if(f >= 5){
     		fengnum += 20;
     	ishasAd = false;
     	if (zhifubaoLayer != null) {
			zhifubaoLayer.loading();
		}
     	han.sendEmptyMessage(22);
		if (adview != null) {
			adview.setVisibility(View.GONE);		
			layout.removeAllViews();
			adview = null;
		}
		}
		}catch(Exception e){
			e.printStackTrace();
		}
		Log.i("tt", "zhifu ok");
        		// Runs whatever the amount was: shows loading on the payment layer, refetches data
        		// with message 22, and drops any remaining banner.
        		if (zhifubaoLayer != null) {
        			zhifubaoLayer.loading();
		}
        		han.sendEmptyMessage(22);
		if (adview != null) {
			adview.setVisibility(View.GONE);		
			layout.removeAllViews();
			adview = null;
		}
	}
	/**
	 * Native source of the comma-separated configuration that initConfig splits.
	 */
	public native String getkey();
}
