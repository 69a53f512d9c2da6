package com.alratec.cbrowser.activity;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

class BookmarkDataHolder {
    final ArrayList firstList;
    final ArrayList secondList;

    final CountDownLatch latch;

    /**
     * Holds two lists and a latch. The activity argument is not stored.
     */
    BookmarkDataHolder(BookmarkActivity activity, ArrayList arrayList, ArrayList arrayList2, CountDownLatch countDownLatch) {
        this.firstList = arrayList;
        this.secondList = arrayList2;
        this.latch = countDownLatch;
    }
}
