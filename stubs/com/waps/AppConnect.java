/*
 * Stand-in for the offer wall (stubs/: the offer wall service is not reached). The points balance
 * starts at 0; only a test's own awardPoints raises it. showOffers only records that it was asked.
 */
package com.waps;

import android.content.Context;

public class AppConnect {
	private static final AppConnect instance = new AppConnect();
	private int points;
	private int offersShown;

	public static AppConnect getInstance(Context context) {
		return instance;
	}

	/** Test hook: points earned on the wall. */
	public void awardPoints(int amount) {
		points += amount;
	}

	public void getPoints(UpdatePointsNotifier notifier) {
		notifier.getUpdatePoints("points", points);
	}

	public void spendPoints(int amount, UpdatePointsNotifier notifier) {
		points -= amount;
		notifier.getUpdatePoints("points", points);
	}

	public void showOffers(Context context) {
		offersShown++;
	}

	public int getOffersShown() {
		return offersShown;
	}

	public void finalize() {
	}
}
