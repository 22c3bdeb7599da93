/*
 * Runs a mobile payment. playPay checks that the secure payment component is present and that the
 * partner settings are filled in. It then builds a quoted key=value order string, signs it with
 * RSA, appends the signature and sign type, and passes the result to MobileSecurePayer together
 * with the caller's handler. When the payer accepts the request, a "paying" progress dialog is
 * shown on the UI thread and kept in mProgress, which closeProgress and onDestroy later dismiss.
 * Any exception while building or sending the order is reported to the activity's handler as
 * message 10.
 */
package com.cysarix.hua.wormwar.zhifubao;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import com.bralera.love.zhong.hua.wormwar.activity.WormWarActivity;
import com.wiyun.engine.library.R;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class ZhifubaoManger {
	
	
	WormWarActivity activity;
	
	public ZhifubaoManger(WormWarActivity activity){
		this.activity=activity;
		// Detection also runs once at construction; its result is not kept here.
		MobileSecurePayHelper mspHelper = new MobileSecurePayHelper(activity);
        mspHelper.detectMobile_sp();
	}
	
	/**
	 * Returns true only when both partner and seller are non-null and non-empty.
	 */
	private boolean checkInfo()
    {
        String partner = PartnerConfig.PARTNER;
        String seller = PartnerConfig.SELLER;
        if ( (partner == null || partner.length() <= 0)
                || (seller == null || seller.length() <= 0))
            return false;
        return true;
    }

    /**
     * 获取外部订单号
     */
    String getOutTradeNo() {
        // Month, day, hour, minute and second give 10 digits. A random int, possibly with a minus
        // sign, is appended and the result is cut to 15 characters, so "0315142530" plus
        // "-123456789" gives "0315142530-1234".
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss");
        Date date = new Date();
        String key = format.format(date);

        Random r = new Random();
        key = key + r.nextInt();
        key = key.substring(0, 15);
        return key;
    }

    /**
     * 创建订单信息
     */
    String getOrderInfo(String subject, String body, double price) {

        // Fields are written as key="value" pairs joined by & in a fixed order; the price uses
        // double's string form, so 6 becomes "6.0".
        String strOrderInfo = "partner=" + "\"";
        strOrderInfo += PartnerConfig.PARTNER;
        strOrderInfo += "\"";
        strOrderInfo += "&";
        strOrderInfo += "seller=\"";
        strOrderInfo += PartnerConfig.SELLER;
        strOrderInfo += "\"";
        strOrderInfo += "&";
        strOrderInfo += "out_trade_no=\"";
        strOrderInfo += getOutTradeNo();
        strOrderInfo += "\"";
        strOrderInfo += "&";
        strOrderInfo += "subject=\"";
        strOrderInfo += subject;
        strOrderInfo += "\"";
        strOrderInfo += "&";
        strOrderInfo += "body=\"";
        strOrderInfo += body;
        strOrderInfo += "\"";
        strOrderInfo += "&";
        strOrderInfo += "total_fee=\"";
        strOrderInfo += price;
        strOrderInfo += "\"";
        strOrderInfo += "&";
        strOrderInfo +="notify_url=\"http://pay-notify.example/Zhifubaonotify.php\"";
        Log.i("tt", "order:"+strOrderInfo);
        return strOrderInfo;
    }

    /**
     * 签名方式
     */
    String getSignType() {
        String getSignType = "sign_type=" + "\"RSA\"";
        return getSignType;
    }
    /**
     * Signs the content with the RSA private key from PartnerConfig.
     */
    String sign(String strType,String content){	
		return Rsa.sign(content, PartnerConfig.RSA_PRIVATE);
	}
    private ProgressDialog mProgress = null;
    /**
     * Dismisses and clears the shared dialog; any exception is printed so the caller can continue.
     */
    public void closeProgress() {
        try {
            if (mProgress != null) {
                mProgress.dismiss();
                mProgress = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 支付流程。
     */
    public void playPay(final WormWarActivity activity,String subject,String body,double price,Handler mHandler) {
        //检查是否存在安全支付控件
        MobileSecurePayHelper mspHelper = new MobileSecurePayHelper(activity);
        boolean isMobile_spExist = mspHelper.detectMobile_sp();

        // When the component is absent, the method returns without starting a payment.
        if (isMobile_spExist){              
            if (!checkInfo()){
                BaseHelper.showDialog(activity, "提示", "缺少partner或者seller，请在src/com/alipay/android/appDemo4/PartnerConfig.java中增加。", R.drawable.infoicon);
            }else{
                try {
                    // start pay for this order.
                    String orderInfo =getOrderInfo(subject, body, price);////创建订单信息
                    String signType =getSignType();//得到签名方式
                	// Only the signature is URL-encoded; the order fields are sent exactly as
                	// built.
                	String strsign=URLEncoder.encode(sign(signType,orderInfo));//得到签名
                	// 仅需对sign 做URL编码
                    orderInfo +="&sign="+ "\"" + strsign +"\"" + "&"  +getSignType();
                    MobileSecurePayer msp = new MobileSecurePayer();
                    // The payment result is delivered to mHandler; the 1 passed here equals
                    // AlixId.RQF_PAY.
                    boolean bRet = msp.pay(orderInfo, mHandler, 1, activity);
                    if (bRet){
                    //显示“正在支付”进度条
                    	closeProgress();
                    // Dialog creation is posted to the UI thread.
                    activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mProgress = BaseHelper.showProgress(activity, null, "正在支付", false, true);
                                    }
                                });
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Any exception raised above is signalled to the activity as message 10.
                    activity.mHandler .sendEmptyMessage(10);
                }
            }
        }
    }
    public void onDestroy(){
   	 try {
            // Dismisses the last dialog; any exception, including when no dialog was shown, is
            // caught and printed.
            mProgress.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
   }
    /**
     * 确认对话框的Listener
     */
    static class AlixOnCancelListener implements DialogInterface.OnCancelListener {
        Activity mcontext;
        AlixOnCancelListener(Activity context) {
            mcontext = context;
        }
        public void onCancel(DialogInterface dialog) {
            mcontext.onKeyDown(KeyEvent.KEYCODE_BACK,null);
        }
    }
}
