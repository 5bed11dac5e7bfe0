// Stand-in for the Deezer Android SDK's PaginatedList: one page of a REST API list and the address
// of the next page.
package com.deezer.sdk.model;

import java.util.ArrayList;

public class PaginatedList<T> extends ArrayList<T> {

    private final String nextUrl;

    public PaginatedList(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    /** The address of the next page, or null on the last page. */
    public String getNextUrl() {
        return nextUrl;
    }
}
