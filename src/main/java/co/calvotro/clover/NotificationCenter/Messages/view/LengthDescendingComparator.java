/*
 * Orders Strings longest first: "abc" against "a" gives 1 - 3 = -2, so "abc" sorts earlier.
 * Non-String elements make the casts throw ClassCastException.
 */
package co.calvotro.clover.NotificationCenter.Messages.view;

import java.util.Comparator;

class LengthDescendingComparator implements Comparator {
    final LaunchedMessageActivity activity;

    LengthDescendingComparator(LaunchedMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object a, Object b) {
        String stringA = (String)a;
        String stringB = (String)b;
        return stringB.length() - stringA.length();
    }
}
