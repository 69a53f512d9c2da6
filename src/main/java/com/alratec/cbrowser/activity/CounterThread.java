/*
 * Background loop that posts a VoiceCounterRunnable to the UI thread, sleeps 400 ms and then
 * counts remaining down. With remaining at 2 it posts three times; an interrupt ends the loop
 * early.
 */
package com.alratec.cbrowser.activity;

class CounterThread extends Thread {
    int remaining = 0;
    final CustomUIActivity activity;

    CounterThread(CustomUIActivity activity) {
        this.activity = activity;
    }

    public void run() {
        do {
            this.activity.runOnUiThread(new VoiceCounterRunnable(this));

            try {
                Thread.sleep(400L);
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }
        } while (--this.remaining >= 0);

    }
}
