package com.torvavik.goldenwolf.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The purchases the user owns, as listed by an inventory query.
 */
public class Inventory {
    private final List<Purchase> purchases = new ArrayList<>();

    void addPurchase(Purchase purchase) {
        purchases.add(purchase);
    }

    public List<Purchase> getAllPurchases() {
        return new ArrayList<>(purchases);
    }
}
