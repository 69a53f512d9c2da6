/*
 * Runs MainActivity inside Robolectric from a plain main method and prints what its window shows.
 * main stores the first argument as start.url and runs this class's single test through JUnitCore.
 * start() builds the activity with a VIEW intent when a url is given, or a MAIN intent otherwise.
 * It fires the page start and finish callbacks by hand, prints the view tree with print(), then
 * prints the current tab's url and the tab count.
 */
package com.alratec.cbrowser.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * README의 시작 명령: Robolectric 안에서 BrowserApp과 MainActivity(create, start, resume)를 띄우고
 * 화면에 보이는 글, 주소창, 현재 탭의 주소와 탭 수를 출력한다. 첫 인자는 시작 주소(intent의 data).
 * 테스트 실행에는 들지 않는다.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // Passed as a system property because JUnitCore builds the test instance itself; start()
        // reads it back.
        if (args.length > 0) System.setProperty("start.url", args[0]);
        int failures = 0;
        for (Failure failure : new JUnitCore().run(Start.class).getFailures()) {
            System.out.println(failure.getTrace());
            failures++;
        }
        // The exit code is the failure count, 0 when the run passed.
        System.exit(failures);
    }

    @Test
    public void start() {
        // The empty default means no url was given, and the MAIN intent is kept.
        String url = System.getProperty("start.url", "");
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (!url.isEmpty()) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(url));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).create().start().resume().visible().get();
        // Robolectric의 WebView는 페이지를 불러오지 않으니, 페이지 엔진이 하듯 불러오기의 시작과 끝을 알린다
        WebView webView = activity.tabController.getCurrentWebView();
        WebViewClient client = Shadows.shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, webView.getUrl(), null);
        client.onPageFinished(webView, webView.getUrl());
        // Runs work that the two callbacks posted before anything is printed.
        ShadowLooper.idleMainLooper();
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        print(activity.getWindow().getDecorView());
        TabController tabs = activity.tabController;
        System.out.println("current tab: " + tabs.getCurrentTab().getUrl());
        System.out.println("tabs: " + tabs.getTabCount());
    }

    /** 보이는 TextView(버튼, 주소창 포함)의 글을 화면 순서대로 출력한다 */
    private static void print(View view) {
        // Returning here also skips the whole subtree of a hidden view.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Only positive ids are looked up; views without one print with an empty name.
            String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            // Text wins; the hint is shown in parentheses only when the text is empty.
            if (text.length() > 0) System.out.println("[" + name + "] " + text);
            else if (hint != null) System.out.println("[" + name + "] (" + hint + ")");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
