/*
 * Screen for speech input. A toggle starts and stops a SpeechRecognizer, whose callbacks drive a
 * progress bar, a visualizer image that resizes with loudness, and a text view showing the best
 * result or an error message. The recognizer is created and the screen registered on the event bus
 * in onResume, and both are released in onPause, so the toggle works only between them. An OpenUrl
 * event received on the bus finishes the screen and is posted again in onStop, once the browser is
 * in front to handle it. Start and stop also open and close a Google API client session for app
 * indexing.
 */
package com.alratec.cbrowser.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alratec.cbrowser.R;
import com.squareup.otto.Subscribe;
import com.alratec.cbrowser.app.BrowserApp;

import java.util.ArrayList;
import java.util.Iterator;

import app.browser.core.constants.BrowserConstants;
import app.browser.core.event.OpenUrl;

public class VoiceRecognitionActivity extends Activity implements RecognitionListener {

	private String logTag = "VoiceRecognitionActivity";
	/**
	 * Recreated on each resume and null until the first onResume.
	 */
	SpeechRecognizer speechRecognizer = null;
	Intent recognizerIntent;
	private TextView resultText;
	ProgressBar progressBar;
	private ImageView visualizer;
	private ToggleButton voiceToggle;
	/**
	 * Loudness from the previous onRmsChanged call; it starts at zero, so the first call grows the
	 * visualizer by the whole reading.
	 */
	private float lastRmsValue = 0.0f;
	/** URL to load in the browser's current tab once this screen has closed. */
	private String pendingUrl;
	
	private com.google.android.gms.common.api.GoogleApiClient apiClient;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_voice_recognition);
		
		ImageView btnClose;
		
		resultText = (TextView) findViewById(R.id.textView1);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
	
		
		voiceToggle = (ToggleButton) findViewById(R.id.toggleButton1);
		
		btnClose = (ImageView) findViewById(R.id.btn_close);
		visualizer = (ImageView) findViewById(R.id.iv_visualizer);
		ImageView btnVoice = (ImageView) findViewById(R.id.btn_voice);

		progressBar.setVisibility(View.INVISIBLE);

		// Built once and reused for every startListening call, with the web-search language model,
		// preferred language en and at most three result candidates.
		recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE,"en");
		recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, this.getPackageName());
		recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
		recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);
		
		voiceToggle.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					speechRecognizer.startListening(recognizerIntent);
				}
				else{
					speechRecognizer.stopListening();
					resultText.setText("Stopping");
				}
				
			}
		});
		
		// Built here but connected only in onStart and disconnected in onStop.
		apiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(this).addApi(com.google.android.gms.appindexing.AppIndex.API).build();
	}
	
	/**
	 * Called by the event bus only while registered, that is, between onResume and onPause.
	 */
	@Subscribe
	public void loadUrlInCurrentTab(OpenUrl event) {
		String url = event.url;
		// This screen closes; onStop hands the URL on to the browser's current tab.
		pendingUrl = url;
		finish();
	}

	@Override
	public void onRmsChanged(float rmsdB) {
		// Example: rmsdB 6.8 sets the progress to 6, against the maximum of 10 set in
		// onBeginningOfSpeech.
		progressBar.setProgress((int) rmsdB);
		
		// Grow or shrink the visualizer by the change in loudness since the last call
		ViewGroup.LayoutParams layout = visualizer.getLayoutParams();
		int base = visualizer.getWidth();
		// The difference is truncated to int before scaling. Going from 2.0 to 5.5 gives (int)3.5
		// = 3, so width and height each grow by 45 pixels; a drop shrinks them the same way.
		layout.width = base + (  (int)(rmsdB - lastRmsValue) * 15);
		base = visualizer.getHeight();
		layout.height = base + (  (int)(rmsdB - lastRmsValue) * 15);
		visualizer.setLayoutParams(layout);
		
		lastRmsValue = rmsdB;
	}
	@Override
	public void onResults(Bundle results) {
		ArrayList<String> resultsList=	results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
		String recentKeyword = resultsList.get(0);
		Iterator<String> iter = resultsList.iterator();
		// Candidates come best first, so the loop stops at the first.
		while (iter.hasNext()) {
		    recentKeyword = iter.next();
		    break;
		}
		
		resultText.setText(recentKeyword);
		Log.e("음성입력 쿼리",BrowserConstants.user_Language[0]+recentKeyword);
	}
	
	@Override
	public void onBeginningOfSpeech() {
		// Switches the bar to determinate mode with a range of 0 to 10 for the loudness levels
		// sent to onRmsChanged.
		progressBar.setIndeterminate(false);
		progressBar.setMax(10);
	}
	@Override
	public void onBufferReceived(byte[] buffer) {
		String s = "onBufferReceived: " + buffer;
	}
	@Override
	public void onEndOfSpeech() {
		// Unchecking the toggle runs its listener, which calls stopListening and writes Stopping
		// into the result text.
		progressBar.setIndeterminate(true);
		voiceToggle.setChecked(false);
	}
	@Override
	public void onError(int error) {
		// Default message for any error code not listed below.
		String errorMessage = "Didn't understand, please try again.";
		
		switch (error) {
			case SpeechRecognizer.ERROR_AUDIO:
				errorMessage = "Audio recording error";
				break;
			case SpeechRecognizer.ERROR_CLIENT:
				errorMessage = "Client side error";
				break;
			case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
				errorMessage = "Insufficient permissions";
				break;
			case SpeechRecognizer.ERROR_NETWORK:
				errorMessage = "Network error";
				break;
			case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
				errorMessage = "Network timeout";
				break;
			case SpeechRecognizer.ERROR_NO_MATCH:
				errorMessage = "No match";
				break;
			case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
				errorMessage = "RecognitionService busy";
				break;
			case SpeechRecognizer.ERROR_SERVER:
				errorMessage = "error from server";
				break;
			case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
				errorMessage = "No speech input";
				break;
		}
		
		// Unchecking writes "Stopping", so the message is shown after it.
		voiceToggle.setChecked(false);
		resultText.setText(errorMessage);
	}
	
	@Override
	public void onPartialResults(Bundle partialResults) {
		
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Ends bus delivery to this screen, so an OpenUrl posted while it is paused does not reach
		// loadUrlInCurrentTab.
		BrowserApp.getComponent().provideService().unregister(this);
		// Releases the recognizer whenever the activity leaves the foreground; onResume makes a
		// new one.
		if (speechRecognizer != null) {
			speechRecognizer.destroy();
		}
	}
	
	@Override
	public void onReadyForSpeech(Bundle params) {
		
	}
	@Override
	public void onResume() {
		super.onResume();
		// Receives bus events only while this screen is in front.
		BrowserApp.getComponent().provideService().register(this);
		// A new recognizer on each resume replaces the one destroyed in onPause; its listener must
		// be set before the toggle can start it.
		speechRecognizer = SpeechRecognizer .createSpeechRecognizer(this);
		speechRecognizer.setRecognitionListener(this);
	}
	
	@Override
	public void onEvent(int eventType, Bundle params) {
		
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Connects the client built in onCreate before starting the view action, which onStop ends
		// before disconnecting.
		apiClient.connect();
		com.google.android.gms.appindexing.Action viewAction = com.google.android.gms.appindexing.Action.newAction(
                "http://schema.org/ViewAction",
                "VoiceRecognition Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.alratec.cbrowser.activity/http/host/path")
		);
		com.google.android.gms.appindexing.AppIndex.AppIndexApi.start(apiClient, viewAction);
	}
	  
	@Override
	public void onStop() {
		super.onStop();
		// The browser is in front again here, so its subscriber loads the URL.
		if (pendingUrl != null) BrowserApp.getComponent().provideService().post(new OpenUrl(pendingUrl));
		com.google.android.gms.appindexing.Action viewAction = com.google.android.gms.appindexing.Action.newAction(
			"http://schema.org/ViewAction",
			"VoiceRecognition Page",
			Uri.parse("http://host/path"),
			Uri.parse("android-app://com.alratec.cbrowser.activity/http/host/path")
		);
		com.google.android.gms.appindexing.AppIndex.AppIndexApi.end(apiClient, viewAction);
		apiClient.disconnect();
	}
	
}
