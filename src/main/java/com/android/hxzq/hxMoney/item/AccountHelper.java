/*
 * Lookups over the user's fund accounts held in RequestBuilder.userInfo.fundAccounts, matched by
 * accRight and, in one method, also by taName. Each method walks the list in order as a Vector of
 * FundAccount and treats a null or empty list as no match.
 */
package com.android.hxzq.hxMoney.item;

import com.android.hxzq.hxMoney.beans.FundAccount;
import com.android.hxzq.hxMoney.request.RequestBuilder;

import java.util.ArrayList;
import java.util.Vector;

public class AccountHelper {

    /**
     * A null tag counts as having the right, whatever the accounts are; an empty or missing
     * account list denies any non-null tag.
     */
    public boolean hasAccRight(String tag) {
        if (tag == null) {
            return true;
        }
        if (RequestBuilder.userInfo.fundAccounts == null
                || RequestBuilder.userInfo.fundAccounts.size() == 0) {
            return false;
        }
        for (FundAccount account : (Vector<FundAccount>) RequestBuilder.userInfo.fundAccounts) {
            if (tag.equals(account.accRight)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appends each account whose taName equals prefix and accRight equals tag to matched, and its
     * list position to indexes, keeping the two lists parallel. Returns true whenever the search
     * ran, even with no match, and false only for a null tag or no accounts. prefix must be
     * non-null once there are accounts.
     */
    public boolean collectMatchingAccounts(String prefix, String tag,
            ArrayList matched, ArrayList indexes) {
        if (tag != null && RequestBuilder.userInfo.fundAccounts != null
                && RequestBuilder.userInfo.fundAccounts.size() != 0) {
            int index = 0;
            for (FundAccount account : (Vector<FundAccount>) RequestBuilder.userInfo.fundAccounts) {
                if (prefix.equals(account.taName) && tag.equals(account.accRight)) {
                    matched.add(account);
                    indexes.add(index);
                }
                ++index;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the first account whose accRight equals tag, or null; tag must be non-null when
     * accounts exist.
     */
    public FundAccount findByAccRight(String tag) {
        if (RequestBuilder.userInfo.fundAccounts != null
                && RequestBuilder.userInfo.fundAccounts.size() != 0) {
            for (FundAccount account : (Vector<FundAccount>) RequestBuilder.userInfo.fundAccounts) {
                if (tag.equals(account.accRight)) {
                    return account;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Position of the first account whose accRight equals tag, or -1 when none matches or there
     * are no accounts.
     */
    public int indexOfAccRight(String tag) {
        if (RequestBuilder.userInfo.fundAccounts != null
                && RequestBuilder.userInfo.fundAccounts.size() != 0) {
            int index = 0;
            for (FundAccount account : (Vector<FundAccount>) RequestBuilder.userInfo.fundAccounts) {
                if (tag.equals(account.accRight)) {
                    return index;
                }
                ++index;
            }
            return -1;
        }
        return -1;
    }
}
