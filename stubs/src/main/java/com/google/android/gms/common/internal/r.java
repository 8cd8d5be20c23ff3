package com.google.android.gms.common.internal;

import android.accounts.Account;

import java.util.Set;

/**
 * Stand-in for the Play-services internal common.internal.r (an API client's settings), written
 * from its caller plus.g: the account the client acts for (wi()) and the scopes it asks for (wu()).
 */
public final class r {
    private final Account account;
    private final Set scopes;

    public r(Account account, Set scopes) {
        this.account = account;
        this.scopes = scopes;
    }

    public Account wi() {
        return this.account;
    }

    public Set wu() {
        return this.scopes;
    }
}
