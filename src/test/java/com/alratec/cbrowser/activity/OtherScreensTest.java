/*
 * Robolectric tests for several screens run on their own, each checking what the screen writes to
 * the shared BrowserSettings and the result it finishes with: the start page, the voice option
 * boxes, the splash delay, reading mode, the voice input screen and the settings list. Reading
 * mode fetches from a local HttpServer started inside its test, and read() polls the main looper
 * until the extracted text appears or the wait runs out.
 */
package com.alratec.cbrowser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.PreferenceFragment;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alratec.cbrowser.R;
import com.alratec.cbrowser.app.BrowserApp;
import com.sun.net.httpserver.HttpServer;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import app.browser.core.preference.BrowserSettings;

/** 시작 페이지, 음성 옵션, 시작 화면, 읽기 모드, 설정 화면 */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
	BrowserSettings settings;

	@Before
	public void settings() {
		// The same preferences object the screens write, so asserts see their saves at once.
		settings = BrowserApp.getComponent().getPreferences();
	}

	@Test
	public void startPageSavesConfirmedUrlWithScheme() {
		StartSetHomeActivity screen = Robolectric.buildActivity(StartSetHomeActivity.class).setup().get();
		((EditText) screen.findViewById(R.id.url_edit)).setText("start.example");
		// Save first shows a confirm dialog whose text begins with the entered address.
		screen.findViewById(R.id.save_button).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().startsWith("start.example"));
		// bt_left cancels: the dialog closes and the homepage stays unset.
		dialog.findViewById(R.id.bt_left).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("", settings.getHomepage());

		screen.findViewById(R.id.save_button).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_right).performClick();
		assertEquals("http://start.example", settings.getHomepage());
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
	}

	@Test
	public void voiceOptionSavesEnableBoxAndKeepsPairExclusive() {
		SetrecActivity screen = Robolectric.buildActivity(SetrecActivity.class).setup().get();
		CheckBox first = screen.findViewById(R.id.setrec_first), second = screen.findViewById(R.id.setrec_second);
		// Each pair of clicks leaves exactly one of the two boxes checked.
		first.performClick();
		second.performClick();
		assertTrue(first.isChecked());
		assertFalse(second.isChecked());
		first.performClick();
		second.performClick();
		assertFalse(first.isChecked());
		assertTrue(second.isChecked());

		CheckBox enable = screen.findViewById(R.id.setrec_enable);
		// The enable box starts checked from the stored setting.
		assertTrue(enable.isChecked());
		// Clicking it saves right away and finishes the screen.
		enable.performClick();
		assertFalse(settings.isVoiceSearchEnabled());
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		// A new instance reads the saved false back into the box.
		screen = Robolectric.buildActivity(SetrecActivity.class).setup().get();
		assertFalse(((CheckBox) screen.findViewById(R.id.setrec_enable)).isChecked());
	}

	@Test
	public void splashReturns102AfterItsDelay() {
		SplashActivity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// 1000 ms is not yet enough; after 1500 ms in all the screen has finished with result code
		// 102.
		ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
		assertFalse(screen.isFinishing());
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		assertTrue(screen.isFinishing());
		assertEquals(102, shadowOf(screen).getResultCode());
	}

	/** 읽기 모드를 로컬 서버의 path 페이지로 열고 뽑기가 끝날 때까지 기다린다 */
	static ReadingActivity read(HttpServer server, String path) throws InterruptedException {
		// The server's bound port, since it was created on port 0.
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
		ReadingActivity screen = Robolectric.buildActivity(ReadingActivity.class, new Intent().putExtra("url", url)).setup().get();
		// Up to 250 rounds of 20 ms, about 5 s. Idling lets UI updates posted by the page fetch
		// reach the text view. It returns even if the text is still empty; the caller's asserts
		// then fail.
		for (int i = 0; i < 250 && screen.contentTextView.getText().length() == 0; i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		return screen;
	}

	@Test
	public void readingModeShowsExtractedPageOrFailureAndSavesFontSize() throws Exception {
		// Port 0 lets the system pick a free port.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] page = ("<html><head><title>Read Me</title></head><body><nav><p>Menu</p></nav>"
					+ "<div><p>First part.</p><p>Second part.</p></div><div><p>Aside.</p></div></body></html>").getBytes("UTF-8");
			exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
			// Every path gets the same body, but only /page gets 200; any other path gets 404.
			exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/page") ? HttpURLConnection.HTTP_OK : HttpURLConnection.HTTP_NOT_FOUND, page.length);
			exchange.getResponseBody().write(page);
			exchange.close();
		});
		server.start();
		try {
			ReadingActivity screen = read(server, "/page");
			assertEquals("Read Me", screen.titleTextView.getText().toString());
			// Expected extraction: the two paragraphs of the first div joined by a blank line,
			// with the nav and the one-paragraph div left out.
			assertEquals("First part.\n\nSecond part.", screen.contentTextView.getText().toString());
			// The progress dialog may never have been made, so null counts as not showing.
			assertFalse(screen.progressDialog != null && screen.progressDialog.isShowing());

			screen.findViewById(R.id.font_size_button).performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// The font dialog's custom view is the SeekBar itself.
			SeekBar bar = (SeekBar) shadowOf(dialog).getView();
			// Progress 5 is saved as the font size, and the text size becomes
			// progressToTextSize(5).
			bar.setProgress(5);
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			ShadowLooper.idleMainLooper();
			assertEquals(5, settings.getReadingFontSize());
			assertEquals(ReadingActivity.progressToTextSize(5), screen.contentTextView.getTextSize(), 0.01f);

			// A 404 gives the untitled title and the loading_failed text.
			screen = read(server, "/missing");
			assertEquals(screen.getString(R.string.untitled), screen.titleTextView.getText().toString());
			assertEquals(screen.getString(R.string.loading_failed), screen.contentTextView.getText().toString());
		} finally {
			// Stops with no delay so the port is freed even when an assert failed.
			server.stop(0);
		}
	}

	/** 음성 입력 화면: 멈췄다 돌아와도 듣고, 가장 나은 후보를 보인다 */
	@Test
	public void voiceScreenListensAfterResumeAndShowsBestCandidate() {
		// Pause and resume run before the checks, so the recognizer must still be live after a
		// round trip.
		VoiceRecognitionActivity screen = Robolectric.buildActivity(VoiceRecognitionActivity.class).setup().pause().resume().get();
		ShadowSpeechRecognizer recognizer = shadowOf(screen.speechRecognizer);
		assertFalse(recognizer.isDestroyed());
		((ToggleButton) screen.findViewById(R.id.toggleButton1)).setChecked(true);
		// Checking the toggle starts listening with the speech recognition action.
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.getLastRecognizerIntent().getAction());
		Bundle results = new Bundle();
		results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of("best", "second")));
		// Only the first candidate of the results is shown.
		recognizer.triggerOnResults(results);
		TextView text = screen.findViewById(R.id.textView1);
		assertEquals("best", text.getText().toString());
	}

	@Test
	public void settingsChangesReachBrowserSettings() {
		SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		// Row 0 of the headers opens the preference fragment; the idle lets it attach before it is
		// looked up.
		screen.getListView().performItemClick(null, 0, 0);
		ShadowLooper.idleMainLooper();
		PreferenceFragment fragment = (PreferenceFragment) screen.getFragmentManager().getFragments().get(0);
		ListView list = fragment.getView().findViewById(android.R.id.list);

		assertTrue(settings.isSearchSuggestionsEnabled());
		// Row 2 is the suggestions switch; one click turns it off.
		list.performItemClick(null, 2, 2);
		assertFalse(settings.isSearchSuggestionsEnabled());

		list.performItemClick(null, 1, 1);
		((EditTextPreference) fragment.findPreference("home")).getEditText().setText("home.example");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("http://home.example", settings.getHomepage());
	}
}
