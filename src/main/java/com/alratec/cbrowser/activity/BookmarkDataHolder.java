/*
 * Bundles the taken and new name lists with a countdown latch so they can be passed around as one
 * object; every field is final and set once in the constructor.
 */
package com.alratec.cbrowser.activity;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

class BookmarkDataHolder {
    final ArrayList takenNames;
    final ArrayList newNames;

    final CountDownLatch latch;

    BookmarkDataHolder(BookmarkActivity activity, ArrayList takenNames, ArrayList newNames, CountDownLatch countDownLatch) {
        this.takenNames = takenNames;
        this.newNames = newNames;
        this.latch = countDownLatch;
    }
}
