/*
 * Ties an Activity to the AppConnect offers SDK and turns earned points into additions to the
 * static fengnum count. getPoints sets isget and asks for the balance, which arrives by callback;
 * there every full 30 points adds one to fengnum and updata runs, and getUpdatePoints also spends
 * those points.
 */
package com.bralera.love.zhong.hua.wormwar.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.waps.AppConnect;
import com.waps.UpdatePointsNotifier;

public class WapActivity extends Activity implements UpdatePointsNotifier{
      /**
       * Static, so the count is shared by every WapActivity instance and starts at 3.
       */
      public static int  fengnum = 3 ; //疯狂次数
      /**
       * Guards the callbacks so a balance is converted only once per getPoints call.
       */
      boolean isget = false ; 
      protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
           AppConnect.getInstance(this);    // 初始化推广活动
      }


      
      /**
      * 想查询方法传this参数 也可以在实现接口UpdatePointsNotifier方法中处理
      */
      
      public void getPoints(){
    	  isget = true ;
            AppConnect.getInstance(this).getPoints(this );
      }
      public void showMyPoints(){
            AppConnect.getInstance(this).showOffers(this);
      }
      public void onShowAppsFinishCb() {
            Log.i("at", "onShowAppsFinishCb");
      }


      public void onUpdatePointsCb(String arg0, int arg1) {
            
            Log.i("bb", "onUpdatePointsCb:"+arg0+" arg1:"+arg1+" isget:"+isget);
            if(isget)
            {
            	isget = false ;
            	if(arg1>=30)
            	{
            		fengnum = (arg1/30)+fengnum;
            		Log.i("bb", "feng1111111:"+fengnum);   
            		updata();
            		Log.i("bb", "feng:::"+fengnum);
            	}
            }
      }
    
      public void getUpdatePoints(String arg0, int arg1) {
          
          if(isget)
          {
          	isget = false ;
          	if(arg1>=30)
          	{
          		// Integer division drops the remainder: 75 points add 2, taking fengnum from 3 to
          		// 5.
          		fengnum = (arg1/30)+fengnum;
          		Log.i("bb", "feng1111111:"+fengnum);   
          		updata();
          		Log.i("bb", "feng:::"+fengnum);
          		
           		 // Spends only whole multiples of 30, so of 75 points 60 are spent and 15 stay.
           		 AppConnect.getInstance(this).spendPoints(arg1/30*30,this);
          	}
          }
          
      }
      public  void  updata()
      {
    	  
      }
      
      @Override
      public void getUpdatePointsFailed(String arg0) {
    
              
      }
      protected void onDestroy() {
            super.onDestroy();
          AppConnect.getInstance(this).finalize();     //退出activity前关闭资源
      }
}
