/* Stand-in for the offer wall's points callback (stubs/: the offer wall service is not reached). */
package com.waps;

public interface UpdatePointsNotifier {
	void getUpdatePoints(String currencyName, int points);

	void getUpdatePointsFailed(String error);
}
