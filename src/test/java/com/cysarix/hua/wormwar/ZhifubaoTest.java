/*
 * Drives the sponsor (Alipay) screen from the level list against a local HttpServer from
 * RankServer and the stub MobileSecurePayer. The app's HTTP requests reach that server through the
 * http.proxyHost and http.proxyPort system properties. answers() in the base class then joins the
 * fetch and payment threads and runs what they post. reset clears every static this test sets, so
 * the next test starts from the stub defaults.
 */
package com.cysarix.hua.wormwar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bralera.love.zhong.hua.wormwar.activity.WapActivity;
import com.cysarix.hua.wormwar.layer.ListLayer;
import com.cysarix.hua.wormwar.zhifubao.MobileSecurePayer;
import com.cysarix.hua.wormwar.zhifubao.PartnerConfig;
import com.google.ads.AdView;
import com.sun.net.httpserver.HttpServer;
import com.wiyun.engine.library.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.KeyPairGenerator;

import rankserver.RankServer;

public class ZhifubaoTest extends WormWarTestBase {
	HttpServer server;

	@After
	public void reset() {
		PartnerConfig.PARTNER = PartnerConfig.SELLER = PartnerConfig.RSA_PRIVATE = "";
		// Puts back the cancelled status that the stub starts with, so a paid status cannot leak
		// into later tests.
		MobileSecurePayer.setResultStatus("6001");
		// Both proxy properties are cleared so later tests do not send their requests to a server
		// that has been stopped.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		if (server != null) {
			server.stop(0);
		}
	}

	/** Rank server stand-in up (proxy settings), launch, help's start item, the list's Alipay button. */
	void openSponsors() throws Exception {
		// Port 0 makes the system choose a free port; the proxy is then pointed at that port.
		server = RankServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		launch();
		tap(string(R.string.help_start));
		tapAlipay();
	}

	void tapAlipay() throws Exception {
		// Tag -4 picks the level list's bottom button that opens the sponsor screen.
		tap(listButton(-4));
		answers();
	}

	/** The sponsor item, then the amount dialog's OK with the given amount; the latest dialog after. */
	AlertDialog payAmount(String amount) throws Exception {
		tap(string(R.string.zhifubao_zanzhu));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("请输入数字", shadowOf(d).getTitle());
		((EditText) shadowOf(d).getView()).setText(amount);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The stub answers the payment on a new thread, so the dialog shown afterwards exists only
		// after answers() has joined that thread and run its message.
		answers();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** A "paying" progress was shown, and none is left open. */
	boolean progressClosed() {
		// Returns true only if a progress dialog was shown at some point and none of them is still
		// open. If none was ever shown, it returns false.
		boolean shown = false;
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d instanceof ProgressDialog) {
				shown = true;
				if (d.isShowing()) {
					return false;
				}
			}
		}
		return shown;
	}

	String message(AlertDialog d) {
		return shadowOf(d).getMessage().toString();
	}

	boolean hasAd(View v) {
		if (v instanceof AdView) {
			return true;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				if (hasAd(((ViewGroup) v).getChildAt(i))) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void sponsorList() throws Exception {
		openSponsors();
		assertTrue(texts().containsAll(java.util.Arrays.asList(string(R.string.zhifubao_label),
				string(R.string.zhifubao_username1), string(R.string.zhifubao_username2),
				"小明", "50", "虫虫爱好者", "20")));
		assertFalse(texts().contains("加载中..."));
		tap(string(R.string.zhifubao_exit));
		assertNotNull(layer(ListLayer.class));
		// With the server stopped, opening the screen again makes the sponsor list fetch fail, and
		// a toast is expected instead of the list.
		server.stop(0);
		tapAlipay();
		assertEquals("连接网络失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pay() throws Exception {
		openSponsors();
		// With empty partner settings, the order is refused before payment, and the dialog's
		// message starts with "缺少partner".
		assertTrue(message(payAmount("10")).startsWith("缺少partner"));

		KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
		g.initialize(1024);
		PartnerConfig.PARTNER = "2088000000000000";
		PartnerConfig.SELLER = "seller@example.com";
		// A freshly generated RSA key lets the order be signed. The status is still the cancelled
		// default, so the app shows its error dialog.
		PartnerConfig.RSA_PRIVATE = Base64.encodeToString(g.generateKeyPair().getPrivate().getEncoded(), Base64.DEFAULT);
		assertEquals(string(R.string.zhifubao_dialog_error), message(payAmount("10")));
		assertTrue(progressClosed());

		MobileSecurePayer.setResultStatus("9000");
		int feng = WapActivity.fengnum;
		assertTrue(hasAd(activity.getWindow().getDecorView()));
		assertEquals(string(R.string.zhifubao_dialog_ok), message(payAmount("10")));
		assertTrue(progressClosed());
		// A paid amount of 10 adds 20 crazy charges and removes the ad view from the window.
		assertEquals(feng + 20, WapActivity.fengnum);
		assertFalse(hasAd(activity.getWindow().getDecorView()));

		// An empty amount ends in a toast that asks the user to check the network, not in a
		// payment.
		payAmount("");
		assertEquals("请检查网络连接", ShadowToast.getTextOfLatestToast());
	}
}
