package com.alratec.cbrowser.activity;

import android.app.Activity;
import android.os.Environment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.alratec.cbrowser.view.WebTab;
import com.squareup.otto.Bus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.browser.core.constants.BrowserConstants;
import app.browser.core.preference.BrowserSettings;
import b.browser.core.bus.SetBackArrowEnableEvent;

/**
 * 앱 전체가 함께 쓰는 탭 관리자. 현재 탭의 WebView는 브라우저 화면의 프레임에 붙는다.
 */
public class TabController {

	private final BrowserSettings settings;
	private final Bus bus;
	private final List<WebTab> tabs = new ArrayList<WebTab>();
	private WebTab currentTab;
	private FrameLayout frame;

	public TabController(BrowserSettings settings, Bus bus) {
		this.settings = settings;
		this.bus = bus;
	}

	/**
	 * 탭을 보일 프레임을 정한다 (브라우저 화면이 앞에 올 때). 탭들은 그 화면에 페이지의 상태를 알린다.
	 */
	void attach(BrowserActivity browser, FrameLayout frame) {
		this.frame = frame;
		// Every tab in the list, including those opened before this screen existed, reports to the
		// browser passed here.
		for (WebTab tab : tabs) tab.setBrowser(browser);
		// Showing the current tab again moves its WebView into the new frame.
		if (currentTab != null) showTab(tabs.indexOf(currentTab));
	}

	/**
	 * url(null이면 홈 페이지)을 여는 탭을 끝에 추가한다. 현재 탭이 없으면 show와 상관없이 보인다.
	 */
	public WebTab newTab(Activity activity, String url, boolean show) {
		WebTab tab = new WebTab(activity, url);
		tabs.add(tab);
		// The first tab added while no tab is current always becomes current.
		if (show || currentTab == null) showTab(tabs.size() - 1);
		return tab;
	}

	/**
	 * position의 탭을 현재 탭으로 프레임에 보인다.
	 */
	public void showTab(int position) {
		WebTab tab = getTabAt(position);
		if (tab == null) return;
		// Before attach, frame is null. The tab still becomes current and is put into a frame when
		// attach runs.
		if (currentTab != null && frame != null) frame.removeView(currentTab.getWebView());
		currentTab = tab;
		WebView view = tab.getWebView();
		// A view can have only one parent, so it is detached from any earlier frame first.
		// Otherwise addView throws.
		if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
		// 0번 자리에 넣어 키보드 툴바가 위에 남는다
		if (frame != null) frame.addView(view, 0);
		view.onResume();
		bus.post(new SetBackArrowEnableEvent());
	}

	public int positionOf(WebTab tab) {
		return tabs.indexOf(tab);
	}

	public WebTab getTabAt(int position) {
		// Out-of-range positions, including -1 from indexOf, give null instead of throwing.
		return position >= 0 && position < tabs.size() ? tabs.get(position) : null;
	}

	public int getTabCount() {
		return tabs.size();
	}

	/** 그 위치 탭의 스크린샷 (외부 저장소의 /.AlraTec/tab_위치+1.jpeg) */
	static File screenshotFile(int position) {
		// Position 0 maps to tab_1.jpeg, position 1 to tab_2.jpeg.
		return new File(Environment.getExternalStorageDirectory() + BrowserConstants.TAB_SCREENSHOT_DIR, "tab_" + (position + 1) + ".jpeg");
	}

	/**
	 * 탭을 닫는다. 현재 탭이었으면 앞의 탭(없으면 다음 탭)을 보인다.
	 * 그 탭의 스크린샷(tab_위치+1.jpeg)을 지우고 뒤 탭들의 스크린샷을 한 자리씩 당긴다.
	 */
	public void deleteTab(int position) {
		WebTab tab = getTabAt(position);
		if (tab == null) return;
		tabs.remove(position);
		screenshotFile(position).delete();
		// The list is already one shorter, so the loop runs up to the new size. With four tabs and
		// position 1 closed, tab_2 is deleted, tab_3 becomes tab_2 and tab_4 becomes tab_3.
		for (int i = position + 1; i <= tabs.size(); i++) screenshotFile(i).renameTo(screenshotFile(i - 1));
		if (frame != null) frame.removeView(tab.getWebView());
		// Destroyed only after it has left the frame.
		tab.getWebView().destroy();
		if (tab == currentTab) {
			// Cleared first so showTab does not remove the destroyed view again. Closing the only
			// tab leaves currentTab null.
			currentTab = null;
			showTab(Math.max(position - 1, 0));
		}
	}

	public WebTab getCurrentTab() {
		return currentTab;
	}

	public WebView getCurrentWebView() {
		return currentTab != null ? currentTab.getWebView() : null;
	}

	public String getCurrentUrl() {
		return currentTab != null ? currentTab.getUrl() : null;
	}

	/**
	 * 네트워크 연결 상태를 모든 탭의 WebView에 알린다.
	 */
	public void setOnline(boolean online) {
		for (WebTab tab : tabs) tab.getWebView().setNetworkAvailable(online);
	}

	/**
	 * 모든 탭의 주소 (한 줄에 하나): 세션으로 저장된다.
	 */
	public String getTabInfoOrigin() {
		StringBuilder info = new StringBuilder();
		// Every URL ends with a newline, including the last. restoreTabs skips empty pieces.
		for (WebTab tab : tabs) info.append(tab.getUrl()).append('\n');
		return info.toString();
	}

	/**
	 * 현재 탭의 위치.
	 */
	public String getTabInfoCurrent() {
		// Gives "-1" when there is no current tab.
		return String.valueOf(tabs.indexOf(currentTab));
	}

	/**
	 * 세션 저장을 쓰면 설정에 저장된 탭들을 다시 열고 저장된 현재 탭을 보인다.
	 */
	void restoreTabs(Activity activity) {
		if (!settings.isSessionSaveEnabled()) return;
		for (String url : settings.getTabInfoOrigin().split("\n")) {
			// Restored tabs are appended to any open tabs. The first one still becomes current if
			// none is.
			if (!url.isEmpty()) newTab(activity, url, false);
		}
		try {
			// An index with no tab leaves the current tab unchanged, because showTab ignores it.
			showTab(Integer.parseInt(settings.getTabInfoCurrent()));
		} catch (NumberFormatException e) {
			// 저장된 현재 탭이 없다
		}
	}
}
