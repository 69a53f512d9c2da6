package com.alratec.cbrowser.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alratec.cbrowser.R;

/**
 * Full-screen voice input prompt; touching outside the R.id.lll panel cancels it with
 * RESULT_CANCELED.
 */
public class CustomUIActivity extends Activity implements View.OnClickListener {

	private SpeechRecognizer speechRecognizer;

	private Intent recognizerIntent;

	/**
	 * Guards stopListening, so cancel is sent to the recognizer only while a session is active.
	 */
	private boolean listening = false;

	ImageView visualizerView;

	TextView statusText;

	Rect touchBounds = new Rect();

	Handler handler = new PromptHandler(this);

	@Override
	public void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.my_ui);
		findViewById(R.id.btn_voice).setOnClickListener(this);
		findViewById(R.id.btn_close).setOnClickListener(this);
		visualizerView = (ImageView) findViewById(R.id.iv_visualizer);
		ImageView counterView = (ImageView) findViewById(R.id.iv_counter);
		statusText = (TextView) findViewById(R.id.tv_prompt);
		statusText.setTextSize(17);
		statusText.setText(getResources().getString(R.string.voice_ready));
		// If the exception is caught, speechRecognizer stays null, and onDestroy and any listen
		// start will then throw.
		try {
			// Read but never used; the recognizer intent carries only the free-form language
			// model.
			String voiceRecognitionAddr =
					getString(R.string.Native_Language_Internet_Address);

			recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
			recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
					RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
			speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
			speechRecognizer.setRecognitionListener(new VoiceRecognitionListener(this));
		} catch (ActivityNotFoundException e) {
		}
		new CounterThread(this).start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		stopListening();
		// Comes after stopListening so that any active session is cancelled before the recognizer
		// is released.
		speechRecognizer.destroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pausing ends any session, and the prompt changes to the retry text at the smaller size.
		stopListening();
		statusText.setTextSize(16);
		statusText.setText(getResources().getString(R.string.voice_retry));
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			float x = event.getX();
			float y = event.getY();
			int top = findViewById(R.id.lll).getTop();
			int bottom = findViewById(R.id.lll).getBottom();
			int left = findViewById(R.id.lll).getLeft();
			int right = findViewById(R.id.lll).getRight();
			touchBounds.set(left, top, right, bottom);
			// Touch coordinates are relative to the activity window and the bounds are relative to
			// the panel's parent, so this assumes the panel's parent starts at the window origin.
			if (!touchBounds.contains((int) x, (int) y)) {
				stopListening();
				setResult(RESULT_CANCELED, null);
				finish();
			}
			return true;
		}
		return false;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_voice:
				if (listening) {
					stopListening();
					statusText.setTextSize(16);
					statusText.setText(getResources().getString(R.string.voice_retry));
				} else {
					// Always true in this branch; it only repeats the outer check.
					if (!listening) {
						statusText.setTextSize(22);
						statusText.setText(getResources().getString(R.string.voice_recogn));
						findViewById(R.id.iv_visualizer).setVisibility(View.VISIBLE);
						listening = true;
						speechRecognizer.startListening(recognizerIntent);
					}
				}
				break;

			case R.id.btn_close:
				stopListening();
				setResult(RESULT_CANCELED, null);
				finish();
		}
	}

	final void stopListening() {
		if (listening) {
			findViewById(R.id.iv_visualizer).setVisibility(View.INVISIBLE);
			listening = false;
			speechRecognizer.cancel();
		}
	}

}
